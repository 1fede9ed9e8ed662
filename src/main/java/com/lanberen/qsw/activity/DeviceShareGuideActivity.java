/*
 * Inflates one fixed layout and confirms that fourteen child views exist, looking each up in a set
 * order. Only when every lookup succeeds does it install the inflated root through the base class
 * and set the status bar, the title text and the title bar color. None of the found children is
 * kept, so the lookups only guard the layout's shape. A null from any lookup skips all setup and
 * falls through to the exception at the end, which names the first view that was missing.
 */
package com.lanberen.qsw.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.base.BaseTitleActivity;

/**
 * Has no fields of its own; setActivityView, setTitleText and the two color setters come from
 * BaseTitleActivity.
 */
public class DeviceShareGuideActivity extends BaseTitleActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        // The base onCreate runs before inflation, so the base class has done its own setup by the
        // time setActivityView is called below.
        super.onCreate(bundle);
        // Inflated with no parent and attachToRoot false, so the view tree comes back detached and
        // is attached only by setActivityView once all checks pass.
        View view = getLayoutInflater().inflate(2131492944, null, false);
        // holds the id of the view that was looked up last, reported when it is missing
        int missingId = 2131296663;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296663) != null) {
            // Casts the inflated root itself, not the child just found; this holds only while the
            // layout's top element is a ConstraintLayout, otherwise a ClassCastException is thrown
            // here.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131296900;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296900) != null) {
                missingId = 2131296956;
                // Each id is stored before its lookup, so a failed check leaves that same id in
                // missingId; for example, a null here leaves 2131296956, which the code after the
                // chain turns into a resource name.
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296956) != null) {
                    missingId = 2131296957;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296957) != null) {
                        missingId = 2131296959;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296959) != null) {
                            missingId = 2131296960;
                            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296960) != null) {
                                missingId = 2131296962;
                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296962) != null) {
                                    missingId = 2131296963;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296963) != null) {
                                        missingId = 2131298449;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298449) != null) {
                                            missingId = 2131298450;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298450) != null) {
                                                missingId = 2131298451;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298451) != null) {
                                                    missingId = 2131298452;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298452) != null) {
                                                        missingId = 2131298453;
                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298453) != null) {
                                                            missingId = 2131298454;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131298454) != null) {
                                                                setActivityView(root);
                                                                // The same parsed color is used for the status bar
                                                                // and the title bar, so the two match.
                                                                setStatusBarColor(Color.parseColor("#DFE9FF"));
                                                                setTitleText("\u5206\u4eab\u6307\u5357");
                                                                setTitleBarColor(Color.parseColor("#DFE9FF"));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the stored id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing from onCreate aborts the activity's start, so a layout without these views
        // fails at once rather than on later use.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
