/*
 * Static helpers for a custom two-button confirmation dialog and a single spinner progress dialog.
 * The confirmation dialog is shown only for an Activity that is not finishing, and the caller gets
 * null otherwise. showProgressDialog keeps its dialog in a static field that dismissProgressDialog
 * later closes. Because of this, only the most recently created progress dialog can be dismissed
 * through this class.
 */
package jobmanager.evelynsoftware.com.evelyn.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import jobmanager.evelynsoftware.com.evelyn.R;

public class DialogHelper {

    /**
     * Each showProgressDialog call replaces this reference, so an earlier dialog still showing is
     * no longer reachable by dismissProgressDialog.
     */
    private static ProgressDialog progressDialog;

    public static AlertDialog showConfirmDialog(Context mContext, String mHeading, String mDescription, String positiveText, String negativeText,
                                                ConfirmListener mListener) {

        // A non-Activity context or a finishing Activity returns null without showing anything, so
        // callers must null-check the result.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {

            // A null or empty label falls back to the platform's OK or Cancel text.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = mContext.getString(android.R.string.ok);
            }

            if (TextUtils.isEmpty(negativeText)) {
                negativeText = mContext.getString(android.R.string.cancel);
            }

            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
            View mView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.alert_dialog_double_button_layout, null);
            mBuilder.setView(mView);

            TextView txt_ok = mView.findViewById(R.id.textPositiveButton);
            TextView txt_cancel = mView.findViewById(R.id.textNagativeButton);

            txt_ok.setText(positiveText);
            txt_cancel.setText(negativeText);

            // Passing the literal text "null" as negativeText hides the cancel button. INVISIBLE
            // keeps its space in the layout, unlike GONE.
            if (negativeText.equals("null")) {
                txt_cancel.setText("");
                txt_cancel.setVisibility(View.INVISIBLE);
            }

            // A null heading or description leaves whatever text the layout already defines.
            if (mHeading != null) {
                TextView txt_heading = mView.findViewById(R.id.textHeading);
                txt_heading.setText(mHeading);
            }

            if (mDescription != null) {
                TextView txt_description = mView.findViewById(R.id.textDescription);
                txt_description.setText(mDescription);
            }

            // Not cancelable, so back presses and outside touches do not close it. Only one of the
            // two buttons does.
            mBuilder.setCancelable(false);
            AlertDialog mDialog = mBuilder.create();

            // The listener runs before dismiss; with a null listener, a tap just closes the
            // dialog.
            txt_ok.setOnClickListener(view -> {
                if (mListener != null)
                    mListener.onConfirm();

                mDialog.dismiss();
            });

            txt_cancel.setOnClickListener(view -> {
                if (mListener != null)
                    mListener.onCancel();

                mDialog.dismiss();
            });
            mDialog.show();
            return mDialog;
        } else
            return null;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {

        // This local shadows the static field and stays null unless show succeeds. A failed show
        // therefore returns null while the static field still holds the unshown dialog.
        ProgressDialog progressDialog = null;

        // A null context returns null and leaves the previous static dialog untouched.
        if (context != null) {

            DialogHelper.progressDialog = new ProgressDialog(context);

            // Any exception from configuring or showing the dialog is swallowed here.
            try {
                DialogHelper.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                DialogHelper.progressDialog.setMessage(message);
                DialogHelper.progressDialog.setCancelable(false);
                DialogHelper.progressDialog.setCanceledOnTouchOutside(false);
                DialogHelper.progressDialog.show();
                progressDialog = DialogHelper.progressDialog;

            } catch (IllegalArgumentException e) {
            } catch (Exception e) {
            }

        }
        return progressDialog;
    }

    public static void dismissProgressDialog() {

        try {
            // isShowing prevents dismissing a dialog that is already closed. Failures go to
            // Logger, which discards them.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.logInfo(ContentValues.TAG, "cancelProgressDialog:" + e);
        }

    }

}
