package com.zennerel.app.common;

public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * A view that shows a loading dialog while a request is running.
     */
    interface BaseViewWithDialog<T> extends BaseView<T> {

        void showDialog();

        void closeDialog();
    }
}
