package com.elvalio.baseui.widget.item

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elvalio.baseui.R
import com.elvalio.baseui.databinding.BaseuiViewInputItemBinding
import com.bradevik.basic.utils.dpToPxInt

class InputItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DividerItemView(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, inflate returns this view. The binding is cached in its tag, so it
     * is bound only once.
     */
    private val binding =
        LayoutInflater.from(context).inflate(R.layout.baseui_view_input_item, this, true).run {
            getTag(R.id.viewBinding) as? BaseuiViewInputItemBinding
                ?: BaseuiViewInputItemBinding.bind(this).also {
                    setTag(R.id.viewBinding, it)
                }
        }

    init {
        minHeight = dpToPxInt(62).toInt()
        binding.close.setOnClickListener {
            // When showClear is on, the watcher hides the close button once the text becomes
            // empty.
            binding.input.text = null
        }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputItemView)
            val title = typedArray.getString(R.styleable.InputItemView_blt_title)
            val content = typedArray.getString(R.styleable.InputItemView_blt_content)
            val hint = typedArray.getString(R.styleable.InputItemView_blt_hint)
            val showClear = typedArray.getBoolean(R.styleable.InputItemView_blt_showClear, false)
            // 0 means the attribute is absent; the layout's own inputType is then kept.
            val inputType = typedArray.getInt(R.styleable.InputItemView_android_inputType, 0)
            // An absent attribute yields 0, which passes the check below and is applied.
            val divider = typedArray.getInt(R.styleable.InputItemView_blt_itemDividerStyle, 0)
            // The values are read into locals first, because the TypedArray must not be used after
            // recycle.
            typedArray.recycle()
            this.title = title
            inputContent = content
            this.hint = hint
            this.showClear = showClear
            if (inputType != 0) {
                this.inputType = inputType
            }
            if (divider > -1) {
                dividerStyle = divider
            }
        }
    }

    private var textWatcher: TextWatcher? = null

    var title: CharSequence?
        get() = binding.title.text
        set(value) {
            binding.title.setText(value)
        }

    var inputContent: CharSequence?
        get() = binding.input.text
        set(value) {
            binding.input.setText(value)
        }

    var hint: CharSequence?
        get() = binding.input.hint
        set(value) {
            binding.input.hint = value
        }

    var showClear = false
        set(value) {
            // This guard keeps the same watcher from being added twice.
            if (field == value) {
                return
            }
            field = value
            if (value) {
                // The watcher is created once and reused whenever the flag is turned on again.
                if (textWatcher == null) {
                    textWatcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            if (s == null || s.isEmpty()) {
                                binding.close.visibility = View.GONE
                            } else {
                                binding.close.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Adding a watcher does not run it, so the close button keeps its current
                // visibility until the text next changes.
                binding.input.addTextChangedListener(textWatcher)
            } else {
                // Removing the watcher leaves the close button's visibility as it was last set.
                textWatcher?.let {
                    binding.input.removeTextChangedListener(it)
                }
            }
        }

    var inputType: Int
        get() = binding.input.inputType
        set(value) {
            binding.input.inputType = value
        }
}
