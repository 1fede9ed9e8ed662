/*
 * Counts down in one-second ticks for one of three screens, chosen by type. The incoming-call
 * screen simply closes after 30 seconds. The two code screens use a 120-second timer that shows
 * the whole seconds left on each tick, then at the end shows the resend control again and hides
 * the countdown text. The constructor used sets both duration and type, and type must match the
 * activity's class or the casts in onTick and onFinish throw ClassCastException.
 */
package app.device.callback;

import android.os.CountDownTimer;

import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.activity.LoginCodeActivity;
import com.lanberen.qsw.activity.LoginFindPwdActivity;
import com.lanberen.qsw.base.BaseActivity;

public final class CodeCountDownTimer extends CountDownTimer {

    public final int type;
    public final BaseActivity activity;

    public CodeCountDownTimer(IncomingCallActivity incomingCallActivity) {
        super(30000L, 1000L);
        this.type = 0;
        this.activity = incomingCallActivity;
    }

    /**
     * Here type 1 means LoginCodeActivity and any value other than 0 or 1 means
     * LoginFindPwdActivity. Type 0 passed here would take the incoming-call branches but with the
     * 120-second duration.
     */
    public CodeCountDownTimer(BaseActivity baseActivity, int i) {
        super(120000L, 1000L);
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onFinish() {
        switch (this.type) {
            case 0:
                ((IncomingCallActivity) this.activity).finish();
                return;
            case 1:
                LoginCodeActivity loginCodeActivity = (LoginCodeActivity) this.activity;
                // Visibility values 0 and 4 are View.VISIBLE and View.INVISIBLE. INVISIBLE keeps
                // the countdown's layout space, so the row does not shift when the text is hidden.
                loginCodeActivity.loginCodeBinding.tvReCode.setVisibility(0);
                loginCodeActivity.loginCodeBinding.tvReCode.setText("\u91cd\u65b0\u53d1\u9001");
                loginCodeActivity.loginCodeBinding.tvTimeDown.setVisibility(4);
                return;
            default:
                LoginFindPwdActivity loginFindPwdActivity = (LoginFindPwdActivity) this.activity;
                loginFindPwdActivity.loginFindPwdBinding.btnGetCode.setVisibility(0);
                loginFindPwdActivity.loginFindPwdBinding.btnGetCode.setText("\u91cd\u65b0\u53d1\u9001");
                loginFindPwdActivity.loginFindPwdBinding.countdownText.setVisibility(4);
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                ((LoginCodeActivity) this.activity).loginCodeBinding.tvTimeDown.setText((millisUntilFinished / 1000) + "s");
                return;
            default:
                ((LoginFindPwdActivity) this.activity).loginFindPwdBinding.countdownText.setText((millisUntilFinished / 1000) + "s");
                return;
        }
    }

    private final void skipTick(long millisUntilFinished) {
    }
}
