/*
 * Screen presenter lifecycle: MyGardenActivity calls start in onResume to load its data and detach
 * in onDestroy.
 */
package com.zennerel.app.common;

public interface BasePresenter {

    void start();

    void detach();
}
