package app.device.callback;

/**
 * Kind 0 disables downloading in the presenter's activity. Any other kind enables it.
 */
public final class DownloadToggleRunnable implements Runnable {
   public final int kind;
   public final DownloadPresenter owner;

   public DownloadToggleRunnable(DownloadPresenter owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void run() {
      DownloadPresenter presenter = this.owner;
      switch (this.kind) {
         case 0:
            presenter.activity.setDownloadEnabled(false);
            break;
         default:
            presenter.activity.setDownloadEnabled(true);
      }

   }
}
