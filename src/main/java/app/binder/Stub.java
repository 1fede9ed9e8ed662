/*
 * Abstract Binder base that also implements ServiceInterface; stubCode is 0.
 */
package app.binder;

import android.os.Binder;

public abstract class Stub extends Binder implements ServiceInterface {

    public static final int stubCode = 0;

}
