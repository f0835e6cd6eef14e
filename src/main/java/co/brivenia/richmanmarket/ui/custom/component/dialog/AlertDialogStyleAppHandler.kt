/*
 * Shows a full-width, untitled dialog with a message, a positive button, an optional negative
 * button and an optional close icon, and reports which one was tapped. Callers fill a Builder or
 * call newInstance, which packs the six settings into the fragment's arguments Bundle. onCreate
 * copies them into fields, reading the saved state instead when the fragment is recreated, and
 * onSaveInstanceState writes them back under the same keys. onViewCreated then puts the fields
 * onto the inflated layout and wires the clicks. Each click notifies the parent fragment's or
 * activity's listener with the fragment's tag and then dismisses the dialog.
 */
package co.brivenia.richmanmarket.ui.custom.component.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import co.brivenia.richmanmarket.R

class AlertDialogStyleAppHandler : DialogFragment() {

    /**
     * The same six keys serve both the arguments and the saved state, so restoreArguments and
     * restoreInstanceState read identical entries.
     */
    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_IS_HIDE = "hide"
        private const val KEY_TAG_ID = "tag"
        private const val KEY_SINGLE_BUTTON = "single_button"

        /**
         * Settings travel in the arguments Bundle, which the framework keeps when it recreates the
         * fragment; onCreate reads them back.
         */
        fun newInstance(
            message: String,
            positive: String,
            negative: String,
            hide: Boolean,
            tagId: String,
            singleButton: Boolean
        ): AlertDialogStyleAppHandler {
            val dialog = AlertDialogStyleAppHandler()
            val bundle = Bundle().apply {
                putString(KEY_MESSAGE, message)
                putString(KEY_POSITIVE, positive)
                putString(KEY_NEGATIVE, negative)
                putBoolean(KEY_IS_HIDE, hide)
                putString(KEY_TAG_ID, tagId)
                putBoolean(KEY_SINGLE_BUTTON, singleButton)
            }
            dialog.arguments = bundle

            return dialog
        }
    }

    /**
     * Implemented by the parent fragment or the host activity; each callback receives the fragment
     * tag given when the dialog was shown, not tagId.
     */
    interface OnDialogListener {
        fun onPositiveButtonClick(tag: String)
        fun onNegativeButtonClick(tag: String)
        fun onCloseButtonClick(tag: String)
    }

    /**
     * Nullable because Bundle.getString returns String?; a null message or label is shown as empty
     * text.
     */
    private var message: String? = null
    private var positive: String? = null
    private var negative: String? = null
    private var hide: Boolean = false
    private var tagId: String? = null
    private var singleButton: Boolean = false

    /**
     * Unset values default to an empty string or false, so a dialog built without setNegative
     * shows a blank negative button unless setTypeSingleButton(true) hides it.
     */
    class Builder {
        private var message: String = ""
        private var positive: String = ""
        private var negative: String = ""
        private var hide: Boolean = false
        private var tagId: String = ""
        private var singleButton: Boolean = false

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setPositive(positive: String): Builder {
            this.positive = positive
            return this
        }

        fun setNegative(negative: String = ""): Builder {
            this.negative = negative
            return this
        }

        fun setHideIconClose(hide: Boolean): Builder {
            this.hide = hide
            return this
        }

        fun setTagId(tagId: String): Builder {
            this.tagId = tagId
            return this
        }

        fun setTypeSingleButton(singleButton: Boolean): Builder {
            this.singleButton = singleButton
            return this
        }

        fun build(): AlertDialogStyleAppHandler {
            return newInstance(
                this.message,
                this.positive,
                this.negative,
                this.hide,
                this.tagId,
                this.singleButton
            )
        }
    }

    /**
     * The style must be set before onCreateDialog builds the dialog, which runs after onCreate; on
     * first creation a missing arguments Bundle throws, so instances must come from newInstance or
     * the Builder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        super.onCreate(savedInstanceState)
        // Restore from saved state if present, otherwise from the required arguments
        savedInstanceState?.let(this::restoreInstanceState) ?: (this.arguments ?: throw NullPointerException())
            .let(this::restoreArguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tapping outside the dialog no longer dismisses it.
        this.dialog.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.view_dialog_style_app, container, false)
    }

    /**
     * Saves the current field values under the argument keys so that restoreInstanceState can
     * rebuild the same dialog after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE, this.message)
        outState.putString(KEY_POSITIVE, this.positive)
        outState.putString(KEY_NEGATIVE, this.negative)
        outState.putBoolean(KEY_IS_HIDE, this.hide)
        outState.putString(KEY_TAG_ID, this.tagId)
        outState.putBoolean(KEY_SINGLE_BUTTON, this.singleButton)
    }

    /**
     * Runs after super.onStart has shown the dialog, so its window exists; the window spans the
     * screen width while its height follows the content.
     */
    override fun onStart() {
        super.onStart()
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun restoreArguments(arguments: Bundle) {
        this.message = arguments.getString(KEY_MESSAGE)
        this.positive = arguments.getString(KEY_POSITIVE)
        this.negative = arguments.getString(KEY_NEGATIVE)
        this.hide = arguments.getBoolean(KEY_IS_HIDE)
        this.tagId = arguments.getString(KEY_TAG_ID)
        this.singleButton = arguments.getBoolean(KEY_SINGLE_BUTTON)
    }

    /**
     * Mirrors restoreArguments; getBoolean yields false for a missing key.
     */
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        this.message = savedInstanceState.getString(KEY_MESSAGE)
        this.positive = savedInstanceState.getString(KEY_POSITIVE)
        this.negative = savedInstanceState.getString(KEY_NEGATIVE)
        this.hide = savedInstanceState.getBoolean(KEY_IS_HIDE)
        this.tagId = savedInstanceState.getString(KEY_TAG_ID)
        this.singleButton = savedInstanceState.getBoolean(KEY_SINGLE_BUTTON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindView(view = view)
        setupView()
    }

    /**
     * Looks views up through the fragment's root view, which onCreateView returned.
     */
    private fun bindView(view: View) {
        this.view!!.findViewById<TextView>(R.id.customTvMessage).apply {
            text = message
        }

        this.view!!.findViewById<Button>(R.id.customBtnPositive).apply {
            text = positive
        }

        this.view!!.findViewById<Button>(R.id.customBtnNegative).apply {
            text = negative
        }

        // With hide set to true the close icon is GONE, so it takes no space; otherwise it is
        // forced visible.
        if (hide) {
            this.view!!.findViewById<ImageView>(R.id.customDialogImageClose).apply {
                visibility = View.GONE
            }
        } else {
            this.view!!.findViewById<ImageView>(R.id.customDialogImageClose).apply {
                visibility = View.VISIBLE
            }
        }

        // In single-button mode the negative button is GONE, which leaves only the positive
        // button.
        if (singleButton) {
            this.view!!.findViewById<Button>(R.id.customBtnNegative).visibility = View.GONE
        } else {
            this.view!!.findViewById<Button>(R.id.customBtnNegative).visibility = View.VISIBLE
        }
    }

    /**
     * Each handler looks up the listener at click time, so it reaches whichever parent or activity
     * is current; a missing listener is tolerated, but a null fragment tag is not.
     */
    private fun setupView() {
        this.view!!.findViewById<ImageView>(R.id.customDialogImageClose)
            .setOnClickListener {
                val listener = this.getOnDialogListener()
                if (listener != null) {
                    // tag!! throws if the dialog was shown without a tag.
                    listener.onCloseButtonClick(tag = this.tag!!)
                }
                // Dismisses whether or not a listener was found, after the callback has returned.
                this.dismiss()
            }

        this.view!!.findViewById<Button>(R.id.customBtnPositive).setOnClickListener {
            val listener = this.getOnDialogListener()
            if (listener != null) {
                listener.onPositiveButtonClick(tag = this.tag!!)
            }
            this.dismiss()
        }

        this.view!!.findViewById<Button>(R.id.customBtnNegative).setOnClickListener {
            val listener = this.getOnDialogListener()
            if (listener != null) {
                listener.onNegativeButtonClick(tag = this.tag!!)
            }
            this.dismiss()
        }
    }

    // Parent fragment, or the host activity when the parent is missing or no listener; null if neither is a listener
    private fun getOnDialogListener(): OnDialogListener? {
        // The ClassCastException raised when the activity is not a listener becomes null, so the
        // clicks then only dismiss.
        return try {
            // A parent fragment that is not a listener is passed over for the host activity.
            this.parentFragment as? OnDialogListener ?: (this.activity as OnDialogListener)
        } catch (e: ClassCastException) {
            null
        }
    }
}
