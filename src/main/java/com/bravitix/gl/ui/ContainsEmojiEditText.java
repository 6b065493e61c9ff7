/*
 * Appends one InputFilter that walks each inserted text code point by code point. It keeps code
 * points outside a few fixed Unicode ranges and returns the filtered text, leaving the field's
 * other filters in place.
 */
package com.bravitix.gl.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops emoji from whatever is typed or pasted (other characters are kept).
 * The filter is added after the ones set from XML, such as maxLength.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copying the existing array first keeps the XML filters; a setFilters call with only the
        // new filter would discard them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            // Stepping by code point rather than by char keeps surrogate pairs together; a code
            // point such as 0x1F600 takes two chars.
            for (int i = start; i < end; ) {
                int cp = Character.codePointAt(source, i);
                if (isEmoji(cp)) {
                    dropped = true;
                } else {
                    kept.appendCodePoint(cp);
                }
                i += Character.charCount(cp);
            }
            // Returning null tells the framework to accept the source unchanged, so text without
            // emoji skips the copy; returning kept replaces the inserted range.
            return dropped ? kept : null;
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // pictographs, emoticons, flags, transport
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars shown as emoji
                || (cp >= 0xFE00 && cp <= 0xFE0F) // variation selectors
                || cp == 0x200D                   // zero-width joiner
                || cp == 0x20E3;                  // keycap
    }
}
