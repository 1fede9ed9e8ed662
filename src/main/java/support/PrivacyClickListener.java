package support;

/**
 * Marker type of PrivacyAgreementDialog's listener: a CallbackHub whose target is a LauncherActivity.
 */
public interface PrivacyClickListener {
}
