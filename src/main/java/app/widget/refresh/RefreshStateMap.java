/*
 * Lookup table that turns a RefreshState ordinal into a switch case number from 1 to 7, filled
 * once by a static initializer. Each slot is set in its own try, so a constant absent at runtime
 * raises NoSuchFieldError only for that slot, which stays 0 while the rest are still filled.
 */
package app.widget.refresh;

import app.state.RefreshState;

public abstract class RefreshStateMap {
    /**
     * Sized to the number of enum constants; any state not listed below maps to 0.
     */
    public static final int[] $SwitchMap$app$state$RefreshState = new int[RefreshState.values().length];

    static {
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.Refreshing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.RefreshReleased.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.ReleaseToTwoLevel.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$state$RefreshState[RefreshState.Loading.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
