/*
 * Stand-in for PickImage's PickImageDialog (com.vansuita.pickimage), not served here: a dialog
 * with a title, one button per pick type of the PickSetup (with its icon and colours) and a
 * cancel button; a source button tells the IPickClick, which does the picking.
 */
package com.vansuita.pickimage.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickClick;

public class PickImageDialog extends DialogFragment {
    private PickSetup setup = new PickSetup();
    private IPickClick onClick;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        if (setup != null) dialog.setup = setup;
        return dialog;
    }

    public PickImageDialog setOnClick(IPickClick onClick) {
        this.onClick = onClick;
        return this;
    }

    public PickImageDialog show(FragmentManager manager) {
        show(manager, PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(setup.backgroundColor);
        root.addView(text("Choose", setup.titleColor, 0));
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setOrientation(setup.buttonOrientation);
        for (final EPickType type : setup.pickTypes) {
            boolean camera = type == EPickType.CAMERA;
            TextView button = text(camera ? "Camera" : "Gallery", setup.buttonTextColor,
                    camera ? setup.cameraIcon : setup.galleryIcon);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no IPickClick set, a source button does nothing in this stub. PickImage
                    // instead opens the camera or gallery itself and hands the picked image to its
                    // result listener.
                    if (onClick == null) return;
                    if (type == EPickType.CAMERA) onClick.onCameraClick();
                    else onClick.onGalleryClick();
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
        TextView cancel = text("Cancel", setup.cancelTextColor, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);
        return dialog;
    }

    private TextView text(String label, int color, int icon) {
        TextView view = new TextView(requireContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(label);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding(pad);
        if (setup.iconGravity == Gravity.TOP) view.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        else view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        return view;
    }
}
