/*
 * Runs a numeric PIN pad that either sets a new PIN (type it, press done, type it again to
 * confirm) or, when lockType is 101, checks typed digits against the stored PIN and can also
 * accept a fingerprint. Numpad taps arrive through onNumpadClick, go through appendDigit or
 * deleteLastDigit, and always end in checkPin, which mirrors enteredPin into editPin. In the set
 * flow, the done key moves from the first entry to the confirmation, and a match leads to savePin,
 * then possibly showEmailDialog. Results reach the host only through PinChangeListener, and
 * enteredPin, firstPin and confirmingPin hold the phase state shared by these methods.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.google.android.material.snackbar.Snackbar;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.DownloadApp;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.fragment.VaultFragment;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.vault.view.AutoFitRecyclerView;

import java.lang.ref.WeakReference;

import unnamed.BaseFragment;
import unnamed.FingerprintCallback;
import unnamed.FingerprintHelper;
import unnamed.Logger;
import unnamed.PatternHelper;
import unnamed.PinAdapter;
import unnamed.PinMaskTransformation;
import unnamed.Prefs;
import unnamed.StringUtils;

/**
 * Acts as its own listener for backspace clicks and long clicks, editPin touches and text changes,
 * and numpad taps, so every input path lands in this class; the bound views below exist only after
 * ButterKnife.bind runs in onCreateView.
 */
public class PinFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, TextWatcher, PinAdapter.Listener {

    @BindView(R.id.launcherIcon)
    public ImageView launcherIcon;

    @BindView(R.id.text_message)
    public TextView textMessage;

    @BindView(R.id.forgetPasswrod)
    public ImageView forgetPassword;

    @BindView(R.id.editPin)
    public EditText editPin;

    @BindView(R.id.backspace)
    public ImageView backspace;

    @BindView(R.id.autoFitRecyclerView)
    public AutoFitRecyclerView recyclerView;

    @BindView(R.id.activity_set_pin)
    public CoordinatorLayout activitySetPin;

    /**
     * Set from outside; every place that reports an outcome checks it for null first and then
     * either logs or silently skips the callback.
     */
    public PinChangeListener pinChangeListener;

    /**
     * Read from the "lockType" argument in onCreateView; 101 selects the verify path in checkPin
     * and onCreateView, and any other value (including 0 when no argument was given) runs the
     * set-and-confirm path.
     */
    public int lockType;
    public View rootView;
    /**
     * Holds the digits typed so far and is the value checkPin copies into editPin; appendDigit
     * keeps it at 16 characters or fewer.
     */
    public String enteredPin = "";
    /**
     * Snapshot of the first entry, taken from editPin when done is pressed in the first phase, and
     * compared with the second entry.
     */
    public String firstPin = "";
    /**
     * False during the first entry, true once a first PIN of at least four characters is accepted,
     * and reset only in savePin; the back-key handler uses it to decide whether to ask before
     * leaving.
     */
    public boolean confirmingPin = false;
    /**
     * Joins two simple class names, for example "VaultFragmentPinFragment", so every log line from
     * this screen shares one tag.
     */
    public String logTag = VaultFragment.class.getSimpleName() + PinFragment.class.getSimpleName();

    /**
     * Keeps lockType in the argument bundle so it survives fragment recreation; onCreateView reads
     * it back under the same "lockType" key.
     */
    public static PinFragment newInstance(int lockType) {
        PinFragment selectionFrag = new PinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lockType", lockType);
        selectionFrag.setArguments(bundle);

        return selectionFrag;
    }

    /**
     * Asks for a recovery email after a PIN is saved; a valid address is stored under
     * "prefsPrimaryEmailId" and skipping stores nothing, but both paths, and the
     * finishing-activity path, end by firing onPinChanged after a delay.
     */
    public final void showEmailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_edit_dialog, null);
        final EditText editText = dialogView.findViewById(R.id.customEditText);
        editText.setText("");
        editText.setHint(R.string.QuickSelectPrefEnterEmailId);

        builder.setView(dialogView);
        builder.setMessage(getString(R.string.QuickSelectPrefEnterEmailMsg));
        builder.setCancelable(true);
        // A null listener here, replaced in onShow, keeps the dialog open when the email is
        // invalid; a builder listener would close the dialog on any press.
        builder.setPositiveButton(R.string.QuickSelectPrefSubmit, null);
        builder.setNegativeButton(getString(R.string.QuickSelectPrefSkip), null);

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {

                // Dialog buttons only exist once the dialog is shown, so the click handlers are
                // attached in onShow rather than on the builder.
                View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String email = editText.getText().toString();
                        // An empty or malformed entry fails this match and falls into the error
                        // snackbar branch, leaving the dialog open for another try.
                        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                            Prefs.getInstance().put("prefsPrimaryEmailId", email);
                            final Snackbar snackbar = Snackbar.make(activitySetPin, R.string.QuickSelectPrefEmailAdded, Snackbar.LENGTH_SHORT);
                            snackbar.show();

                            // Hides the keyboard before cancelling so it does not stay up over the
                            // PIN screen after the dialog goes away.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                            dialog.cancel();
                            // The 200 ms delay lets the dialog close and the confirmation snackbar
                            // appear before the fade and the host callback.
                            activitySetPin.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                                    activitySetPin.startAnimation(animation);
                                    if (pinChangeListener != null)
                                        pinChangeListener.onPinChanged();
                                    else {
                                        Logger.forTag(logTag).log("run: pinChangeListener was null");
                                    }
                                }
                            }, 200);

                        } else {
                            Snackbar snackbar = Snackbar.make(editText, R.string.QuickSelectPrefInvalidEmail, Snackbar.LENGTH_SHORT);
                            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));
                            View v = snackbar.getView();
                            // This snackbar is made from the dialog's edit text rather than
                            // activitySetPin, so its layout params are cast to the FrameLayout
                            // type instead of the CoordinatorLayout type used elsewhere.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                            params.gravity = Gravity.TOP;
                            v.setLayoutParams(params);
                            TextView textView = (TextView) v.findViewById(R.id.snackbar_text);
                            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));

                            // setTextAlignment is only available from API 17, so older devices
                            // center the text with gravity instead; the same split appears at
                            // every snackbar below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            } else {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            }

                            snackbar.show();
                        }
                    }
                });
                View btnSkip = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                btnSkip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Skipping shows a reminder message, and the 2000 ms delay below keeps it
                        // readable before the host is told the PIN changed.
                        final Snackbar snackbar = Snackbar.make(activitySetPin, R.string.QuickSelectPrefEnterEmailErrorMsg, Snackbar.LENGTH_SHORT);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));
                        View v = snackbar.getView();
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
                        params.gravity = Gravity.BOTTOM;
                        v.setLayoutParams(params);
                        TextView textView = (TextView) v.findViewById(R.id.snackbar_text);
                        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        }

                        snackbar.show();

                        dialog.cancel();
                        activitySetPin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may be detached during the two-second wait, so the
                                // fade needs an activity, while the listener callback still runs.
                                if (getActivity() != null) {
                                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                                    activitySetPin.startAnimation(animation);
                                }
                                if (pinChangeListener != null)
                                    pinChangeListener.onPinChanged();
                                else {
                                    Logger.forTag(logTag).log("run: pinChangeListener was null");
                                }
                            }
                        }, 2000);

                    }
                });
            }
        });

        // A dialog cannot be shown on a finishing activity's window, so in that case the email
        // step is skipped and the host is notified directly.
        if (!getActivity().isFinishing()) {
            dialog.show();
        } else {
            activitySetPin.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null) {
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                        activitySetPin.startAnimation(animation);
                    }
                    if (pinChangeListener != null)
                        pinChangeListener.onPinChanged();
                    else {
                        Logger.forTag(logTag).log("run: pinChangeListener was null");
                    }
                }
            }, 200);
        }

    }

    /**
     * Wires backspace and editPin to this class, masks the digits, hides the cursor and clears
     * enteredPin; onCreateView calls it after binding, since the views must exist.
     */
    public final void initPinParams() {
        backspace.setClickable(true);
        backspace.setOnClickListener(this);
        backspace.setOnLongClickListener(this);
        editPin.addTextChangedListener(this);
        editPin.setOnTouchListener(this);
        editPin.setTransformationMethod(new PinMaskTransformation());
        editPin.setCursorVisible(false);
        enteredPin = "";

        int savedPinSize = Prefs.getInstance().getString("prefsPinPassword", "").length();

        Logger.forTag(logTag).log("initPinParams: complete");
    }

    /**
     * Does nothing on an empty entry; otherwise it routes the shortened string through checkPin so
     * the field updates the same way as when typing.
     */
    public final void deleteLastDigit() {
        if (enteredPin.length() > 0) {
            enteredPin = StringUtils.removeLastChar(enteredPin);
            checkPin(enteredPin);
        }


    }

    /**
     * The 16-character cap rejects a 17th digit with a toast and leaves enteredPin unchanged;
     * every accepted digit runs checkPin, so in verify mode a matching PIN is accepted on the
     * keystroke that completes it, with no done press.
     */
    public void appendDigit(String text) {
        if (enteredPin.length() < 16) {
            enteredPin += text;
            checkPin(enteredPin);
        } else {
            Toast.makeText(getActivity(), "Maximum 16 digit pin allowed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps pad positions to actions: 0–8 give digits 1–9 (position 4 appends "5"), 10 gives "0",
     * 11 is done, and 9 or any other position is ignored here.
     */
    @Override
    public void onNumpadClick(int position) {

        if (position < 9) {
            appendDigit("" + (position + 1));
        } else if (position == 10) {
            appendDigit("0");
        } else if (position == 11) {
            Logger.forTag(logTag).log("onClick: done " + confirmingPin);
            //confirm pin
            // lock type 101 unlocks the vault with the saved pin
            if (this.lockType != 101) {
                // The done key does nothing in verify mode, because checkPin already checks the
                // entry on every keystroke.
                if (!confirmingPin) {
                    // Read from editPin, which checkPin keeps equal to enteredPin; fewer than four
                    // characters, such as "123", is rejected and the screen stays in the first
                    // phase.
                    firstPin = editPin.getText().toString();
                    if (!TextUtils.isEmpty(firstPin) && firstPin.length() >= 4) {
                        confirmingPin = true;
                        enteredPin = "";
                        editPin.setText("");
                        textMessage.setText(R.string.LockToolConfirmPassword);
                        // The fade signals the switch to the confirmation phase, after the field
                        // and enteredPin were both cleared for the second entry.
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                        activitySetPin.startAnimation(animation);
                    } else {
                        // Flashes the screen red and clears the entry; the handler below restores
                        // the background after 2000 ms, checking the view and context because the
                        // fragment may be gone by then.
                        activitySetPin.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));
                        Snackbar snackbar = Snackbar.make(activitySetPin, R.string.QuickSelectPrefEnterPinErrorMsg, Snackbar.LENGTH_SHORT);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));
                        View v = snackbar.getView();

                        TextView textView = (TextView) v.findViewById(R.id.snackbar_text);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        } else {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        }

                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
                        params.gravity = Gravity.TOP;
                        v.setLayoutParams(params);


                        snackbar.show();
                        enteredPin = "";
                        editPin.setText("");
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (activitySetPin != null && getContext() != null) {
                                    activitySetPin.setBackgroundColor(getContext().getResources().getColor(R.color.pgutline_white));
                                }

                            }
                        }, 2000);

                    }

                } else {
                    // A mismatch clears the field but leaves confirmingPin true, so the user
                    // retries only the confirmation and firstPin is kept.
                    final String typedPin = editPin.getText().toString();
                    if (!TextUtils.isEmpty(typedPin) && typedPin.equals(firstPin)) {


                        // Fingerprint is offered only when the hardware exists and at least one
                        // fingerprint is enrolled; both dialog answers save the PIN and differ
                        // only in the stored "prefsFingerPrintLock" flag.
                        FingerprintHelper.init(getActivity().getApplicationContext());

                        boolean isFingerprintPresent = FingerprintHelper.isHardwareAvailable() && FingerprintHelper.hasEnrolledFingerprints();
                        Logger.forTag(logTag).log("onClick: isFingerPrint present " + isFingerprintPresent);

                        if (isFingerprintPresent) {
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme_Warning);
                            dialog.setTitle(R.string.LockToolFingerprintTitle);
                            dialog.setMessage(R.string.LockToolFingerprintDescription);
                            dialog.setPositiveButton(R.string.LockToolFingerprintLabelYes,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // This flag is what onCreateView later reads in verify
                                            // mode to decide whether to start the sensor.
                                            Prefs.getInstance().put("prefsFingerPrintLock", true);
                                            dialogInterface.cancel();
                                            savePin(typedPin);
                                        }
                                    }
                            );
                            dialog.setNegativeButton(R.string.LockToolFingerprintLabelNo,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Prefs.getInstance().put("prefsFingerPrintLock", false);
                                            dialogInterface.cancel();
                                            savePin(typedPin);
                                        }
                                    }
                            );

                            dialog.show();
                        } else {
                            savePin(typedPin);
                        }
                    } else {
                        enteredPin = "";
                        editPin.setText("");
                        Toast.makeText(getActivity(), getContext().getString(R.string.LockToolEnterConfirmPasswordErrorMessage), Toast.LENGTH_SHORT).show();
                    }

                }
            }

        }
    }

    /**
     * Copies newPin into editPin and, in verify mode, compares it with the stored PIN: an exact
     * match fires onPinVerified after 200 ms, and an entry longer than the stored one is rejected
     * and cleared. With "1234" saved, "12" and "1235" just wait for more input, while "12345"
     * triggers the wrong-PIN snackbar.
     */
    public final void checkPin(String newPin) {
        try {
            editPin.setText(newPin);

            if (lockType == 101) {
                if (editPin.getText().toString().equals((Prefs.getInstance().getString("prefsPinPassword", "")))) {
                    activitySetPin.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                            activitySetPin.startAnimation(animation);
                            if (pinChangeListener != null)
                                pinChangeListener.onPinVerified();
                        }
                    }, 200);
                } else if (editPin.getText().toString().length() > (Prefs.getInstance().getString("prefsPinPassword", "")).length()) {
                    Snackbar snackbar = Snackbar.make(activitySetPin, R.string.enter_wrong_passpin, Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.oops_error_color));
                    View v = snackbar.getView();

                    TextView textView = (TextView) v.findViewById(R.id.snackbar_text);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    } else {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) v.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    v.setLayoutParams(params);
                    // The snackbar action offers the reset screen directly from the wrong-PIN
                    // message, following the same steps as the forgot-password icon in onClick.
                    snackbar.setAction(R.string.forget_passpin, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Prefs.getInstance().getBoolean("prefsFingerPrintLock", true)) {
                                // Stops the sensor before leaving so it is not listening while the
                                // reset screen is in front.
                                FingerprintHelper.stopListening();
                            }
                            startActivity(new Intent(getActivity(), ResetActivity.class));
                        }
                    });
                    snackbar.setActionTextColor(Color.WHITE);
                    snackbar.show();
                    enteredPin = "";
                    editPin.setText("");
                }
            }
        } catch (StringIndexOutOfBoundsException ex) {
            enteredPin = "";
            editPin.setText("");
        }

    }

    /**
     * Stores the PIN as the active lock and turns pattern lock off, resetting its hash to
     * PatternHelper.DEFAULT_SHA1, then shows a confirmation message. After that it either asks for
     * an email when none is stored or fires onPinChanged after 200 ms.
     */
    public final void savePin(String pin) {

        Prefs.getInstance().put("prefsIsLockedModified", true);
        Prefs.getInstance().put("prefsIsPinLocked", true);
        Prefs.getInstance().put("prefsIsPatternLocked", false);
        Prefs.getInstance().put("prefsPinPassword", pin);
        Prefs.getInstance().put("pref_key_pattern_sha1", PatternHelper.DEFAULT_SHA1);

        final Snackbar mSnackbar = Snackbar.make(activitySetPin, R.string.LockToolSavePasswordAlertMessage, Snackbar.LENGTH_SHORT);
        mSnackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.toolbar_color));
        View view = mSnackbar.getView();

        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        CoordinatorLayout.LayoutParams paramsError = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        paramsError.gravity = Gravity.TOP;
        view.setLayoutParams(paramsError);

        mSnackbar.show();

        // Cleared before the email step so a back press from here on no longer shows the
        // leave-confirmation dialog.
        this.confirmingPin = false;

        if (Prefs.getInstance().getString("prefsPrimaryEmailId", "").equals("")) {
            showEmailDialog();
        } else {
            activitySetPin.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                    activitySetPin.startAnimation(animation);
                    if (pinChangeListener != null)
                        pinChangeListener.onPinChanged();
                    else {
                        Logger.forTag(logTag).log("run: pinChangeListener was null");
                    }
                }
            }, 200);
        }
    }

    /**
     * Makes the root view focusable and focused so it receives key events; the listener is set
     * again on each resume and replaces the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-up of Back is handled, so a single press is handled once; returning
                // false for other keys and outside confirmation lets the default back handling
                // run.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    if (isConfirmingPin(PinFragment.this)) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme_Warning);
                        dialog.setTitle(R.string.LockToolGoBackTitle);
                        dialog.setMessage(R.string.LockToolGoBackMessage);
                        // The positive button only closes the dialog and keeps the user on the
                        // confirmation step; the negative button closes it and reports
                        // onPinCancelled.
                        dialog.setPositiveButton(R.string.LockToolGoBackLabelYes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                }
                        );
                        dialog.setNegativeButton(R.string.LockToolGoBackLabelNo,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                        if (pinChangeListener != null)
                                            pinChangeListener.onPinCancelled();
                                    }
                                }
                        );

                        dialog.show();
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * The forgot icon stops the sensor when the fingerprint flag is set (defaulting to true here)
     * and opens the reset screen; backspace removes one digit in either phase.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetPasswrod:
                if (Prefs.getInstance().getBoolean("prefsFingerPrintLock", true)) {
                    FingerprintHelper.stopListening();
                }
                startActivity(new Intent(getActivity(), ResetActivity.class));
                break;
            case R.id.backspace:
                if (!confirmingPin) {
                    deleteLastDigit();
                } else {
                    deleteLastDigit();
                }
                break;

        }
    }

    /**
     * A long press on backspace clears the whole entry; returning true consumes the event so a
     * normal click does not also fire afterwards.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.backspace) {
            if (editPin.getText().toString().length() > 0) {
                editPin.setText("");
                enteredPin = "";
            }

            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Keeps the selection at the end of the text after each change so the field always reflects
     * appends and deletions at its tail.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        editPin.setSelection(editPin.getText().length());
    }

    @Override
    public void afterTextChanged(Editable editable) {


    }

    /**
     * Consumes every touch on editPin and hides the soft keyboard, so digits can only come from
     * the numpad.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.editPin) {
            InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (input != null) {
                input.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }

    public static void savePin(PinFragment frag, String pin) {
        frag.savePin(pin);
    }

    public static boolean isConfirmingPin(PinFragment frag) {
        return frag.confirmingPin;
    }

    /**
     * Reads lockType, binds the views and wires input, then in verify mode starts fingerprint
     * listening when the stored flag is true. fingerprintEnabled must be settled before the
     * adapter is built, because the adapter receives it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle mArgs = getArguments();
        if (mArgs != null && mArgs.containsKey("lockType"))
            this.lockType = mArgs.getInt("lockType");
        rootView = inflater.inflate(R.layout.fragement_pin, container, false);
        ButterKnife.bind(this, rootView);

        editPin.setTransformationMethod(new PinMaskTransformation());
        editPin.setOnTouchListener(this);
        backspace.setOnLongClickListener(this);
        editPin.addTextChangedListener(this);
        editPin.setCursorVisible(false);
        initPinParams();

        if (this.lockType == 101) {
            forgetPassword.setVisibility(View.VISIBLE);
            forgetPassword.setOnClickListener(this);
            if (Prefs.getInstance().getBoolean("prefsFingerPrintLock", false)) {
                FingerprintHelper.init(DownloadApp.getAppContext());
                fingerprintEnabled = true;
                // A sensor success takes the same route as a PIN match: a 200 ms fade, then
                // onPinVerified.
                FingerprintHelper.startListening(new FingerprintCallback() {

                    @Override
                    public void onAuthSucceeded(int moduleTag) {
                        activitySetPin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                                activitySetPin.startAnimation(animation);
                                if (pinChangeListener != null)
                                    pinChangeListener.onPinVerified();
                            }
                        }, 200);
                    }

                    @Override
                    public void onAuthFailed(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errMsg, int moduleTag, int errCode) {
                    }

                });
            } else {
                fingerprintEnabled = false;
            }

        } else {
            fingerprintEnabled = false;
        }


        // The numpad is a three-column grid whose taps come back through onNumpadClick with the
        // positions mapped there.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity only through a weak reference, plus this fragment as its
        // listener, the fingerprint state and the lock type.
        PinAdapter pinAdapter = new PinAdapter(new WeakReference<>(getActivity()), this, fingerprintEnabled, lockType);
        recyclerView.setAdapter(pinAdapter);

        return rootView;
    }

    /** The sensor listens only while the pad is on screen. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only stops the sensor when onCreateView started it, which is the case exactly when this
        // flag is true.
        if (fingerprintEnabled) {
            FingerprintHelper.stopListening();
        }
    }

    /**
     * Set on every branch of onCreateView and read by onDestroyView and the numpad adapter.
     */
    public boolean fingerprintEnabled = false;


    /**
     * Host callbacks: onPinChanged after a new PIN is saved and the email step ends, onPinVerified
     * after a PIN match or fingerprint success, and onPinCancelled when the user leaves during
     * confirmation.
     */
    public interface PinChangeListener {
        void onPinChanged();

        void onPinVerified();

        void onPinCancelled();
    }


}
