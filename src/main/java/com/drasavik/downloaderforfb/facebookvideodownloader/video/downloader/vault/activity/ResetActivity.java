/*
 * Lets the user clear the app's PIN and pattern lock by proving they own a Google account on the
 * device. The done button first calls requestRequiredPermissions(107). When that returns true, the
 * system account chooser opens under accountRequestCode and the chosen account goes to
 * confirmAccountCredentials. The permission callback instead runs resetPass over every Google
 * account. confirmAccountCredentials refuses an account whose name differs from a stored,
 * well-formed primary email; otherwise it asks AccountManager to confirm the account's
 * credentials, and a confirmed result clears the lock preferences and hands over to
 * ResetPassActivity.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;

import unnamed.PermissionHelper;
import unnamed.Logger;
import unnamed.Prefs;

public class ResetActivity extends BaseActivity {
    /**
     * Log tag for every Logger call here, including those inside the credential callback.
     */
    public String tag = ResetActivity.class.getSimpleName();

    /**
     * Request code for the account chooser; onActivityResult ignores results that carry any other
     * code.
     */
    public int accountRequestCode = 987;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public void chooseAccount() {
        // No preselected account and alwaysPromptForAccount false, so the platform may return
        // without showing the chooser when only one account of the two listed types exists.
        Intent accountIntent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google", "com.google.android.legacyimap"}, false, null, null, null, null);
        startActivityForResult(accountIntent, accountRequestCode);
    }

    /**
     * Runs confirmAccountCredentials on every account of type com.google in turn, so two Google
     * accounts start two confirmations. Accounts of other types, including the legacy IMAP type
     * the chooser offers, are skipped, and an empty array does nothing beyond logging.
     */
    public final void resetPass() {
        Logger.forTag(tag).debug("resetPass: called ");
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccounts();
        Logger.forTag(tag).debug("resetPass:  accouns size " + accounts.length);
        for (Account account : accounts) {
            if (account.type.equals("com.google")) {
                confirmAccountCredentials(accountManager, account);
            }
        }
    }

    /**
     * When the stored primary email is non-empty but fails Patterns.EMAIL_ADDRESS, the gate below
     * is skipped and any account goes straight to confirmCredentials.
     */
    public final void confirmAccountCredentials(AccountManager accountManager, Account account) {
        // Once a primary email is stored, only that account may reset the lock.
        if (!"".equals(Prefs.getInstance().getString("prefsPrimaryEmailId", ""))) {

            // The stored primary email was checked against EMAIL_ADDRESS when it was saved. Every
            // account, whatever its name, must then equal it.
            if (Patterns.EMAIL_ADDRESS.matcher(Prefs.getInstance().getString("prefsPrimaryEmailId", "")).matches()) {
                // Names are compared with equals, so a stored value that differs from the account
                // name only in letter case is still refused.
                if (!account.name.equals(Prefs.getInstance().getString("prefsPrimaryEmailId", ""))) {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content), R.string.not_last_primary_email, Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.md_yellow_700));
                    Snackbar snackbarView = snackbar;
                    View view = snackbarView.getView();
                    TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
                    // Centered text alignment exists only from API 17; older releases fall back to
                    // horizontal gravity on the same TextView.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    // Setting gravity TOP on the snackbar view's layout params and applying them
                    // back moves the bar from the bottom to the top of its parent.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    params.gravity = Gravity.TOP;
                    view.setLayoutParams(params);
                    snackbarView.show();
                    return;
                }
            }
        }
        // A null handler means AccountManager delivers the callback on the main thread; this
        // activity is passed so any credential prompt can be shown from it.
        accountManager.confirmCredentials(account, new Bundle(), this, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                try {
                    // getResult throws if the confirmation was cancelled or failed; such
                    // exceptions land in the catch below and are only logged, leaving the screen
                    // unchanged.
                    Logger.forTag(tag).debug("auth success" + future.getResult());
                    if (future.getResult().getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                        Logger.forTag(tag).debug("auth success");
                        Toast.makeText(ResetActivity.this, R.string.msg_reset_successful, Toast.LENGTH_SHORT).show();
                        // On success the stored reset code is cleared and all three lock flags are
                        // set false before ResetPassActivity starts. finish then removes this
                        // screen from the back stack.
                        Prefs.getInstance().put("prefsResetCode", (String) null);
                        Prefs.getInstance().put("prefsIsLockedModified", false);
                        Prefs.getInstance().put("prefsIsPatternLocked", false);
                        Prefs.getInstance().put("prefsIsPinLocked", false);
                        Intent intent = new Intent(ResetActivity.this, ResetPassActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content), R.string.reset_failed, Snackbar.LENGTH_SHORT);
                        // Retry reruns resetPass, which covers every Google account rather than
                        // only the one just rejected.
                        snackbar.setAction(R.string.retry, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryResetPass(ResetActivity.this);
                            }
                        });
                        snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
                        snackbar.show();
                        //forgot password failed try again
                    }
                } catch (Exception ex) {
                    Logger.forTag(tag).debug("exception ex " + ex);
                }
            }
        }, null);
    }

    /**
     * Static bridge that lets the anonymous listeners start resetPass on the given activity.
     */
    public static void retryResetPass(ResetActivity context) {
        context.resetPass();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code from the chooser
        // is dropped.
        if (requestCode == accountRequestCode) {
            if (resultCode == RESULT_OK) {
                // Rebuilds the Account from the name and type extras the chooser returned, then
                // applies the same email gate and confirmation.
                confirmAccountCredentials(AccountManager.get(this), new Account(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME), data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)));
            } else if (resultCode == RESULT_CANCELED) {
                // An indefinite snackbar stays until the user acts; its retry goes through
                // resetPass, not back to the chooser.
                Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content), R.string.reset_failed, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryResetPass(ResetActivity.this);
                    }
                });
                snackbar.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must come before setupToolbar, because toolbar stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        setToolbarTitle(true, "");
        // setStatusBarColor only shows when translucent status is cleared and system bar
        // background drawing is enabled, so both flags change first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

/* Only available on API 21 and up */
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryNav));
        }

        Button doneButton = (Button) findViewById(R.id.button_done);
        doneButton.setClickable(true);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only when requestRequiredPermissions(107) returns true.
                // Otherwise a later onRequestPermissionsResult with code 107 takes over and calls
                // resetPass instead.
                if (requestRequiredPermissions(107)) {
                    chooseAccount();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results might be empty when interaction is cancelled.
        if (grantResults.length > 0 && requestCode == 107) {
            // Branches on hasPermission rather than on the grant values. If granted, resetPass
            // runs; if denied but a rationale is available, the explanation dialog is shown;
            // otherwise an indefinite snackbar is shown.
            if (hasPermission(Manifest.permission.GET_ACCOUNTS, getApplicationContext())) {
                resetPass();
            } else if (PermissionHelper.shouldShowRequestPermissionRationale(this, Manifest.permission.GET_ACCOUNTS)) {
                showPermissionDialog(107, R.string.store_permission_rationale);
            } else {
                // Permission denied.
                Snackbar snackbar = Snackbar.make(findViewById(R.id.main_content), R.string.store_permission_denied, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action labelled settings calls requestRequiredPermissions(107)
                        // again.
                        requestRequiredPermissions(107);
                    }
                });
                snackbar.show();
            }
        }
    }

    /**
     * The positive button re-requests only when requestCode is 107, so any other code just closes
     * the dialog, as the negative button does. The strings go to showOptionsDialog in this order:
     * the storage rationale, bodyText, the OK label, then the cancel label.
     */
    public final void showPermissionDialog(final int requestCode, int bodyText) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        dialog.cancel();
                        if (requestCode == 107) {
                            requestRequiredPermissions(107);
                        }
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialog.cancel();
                        break;
                    }
                }
            }
        };
        showOptionsDialog(clickListener, new String[]{getString(R.string.storage_permission_rationale), getString(bodyText), getString(R.string.ok_button), getString(R.string.cancel_button)});
    }
}
