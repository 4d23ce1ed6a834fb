/*
 * Declares an empty view–presenter pair that adds nothing to BaseView and BasePresenter.
 */
package com.zennerel.app.login;

import com.zennerel.app.common.BasePresenter;
import com.zennerel.app.common.BaseView;

public interface ForgetContract {
    interface View extends BaseView<Presenter> {

        
    }

    interface Presenter extends BasePresenter {

    }
}
