package x1;

import u1.BizContext;

/**
 * Launches the activity of a business call.
 */
public final class BizLauncher {
    public final BizContext bizContext;

    public BizLauncher(BizContext bizContext) {
        this.bizContext = bizContext;
    }
}
