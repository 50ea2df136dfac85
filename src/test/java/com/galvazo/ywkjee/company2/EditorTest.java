/*
 * Robolectric tests that start the multi-line and one-line editors with the extras built by ask
 * (num as the character limit, title, hint, preset content) and check what they show, how they cap
 * and count the text, and what they return. Saving through the right title button finishes with
 * RESULT_OK and the text under "content". The back layout finishes with RESULT_CANCELED and no
 * result intent.
 */
package com.galvazo.ywkjee.company2;

import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.EditActivity;
import com.galvazo.ywkjee.activity.EditSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the text editors EditActivity (multi-line) and EditSActivity (one line) that the forms open. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Test
    public void editorsShowTheExtrasKeepTheLengthAndReturnTheContent() {
        // A limit of "10" with empty content, so the remaining-count view shows the whole 10.
        EditActivity edit = launch(EditActivity.class, ask("10", "公司简介", "请输入公司简介", ""));
        EditText input = (EditText) edit.findViewById(R.id.editText_input);
        assertEquals("公司简介", text(edit, R.id.textView_Title));
        assertEquals("请输入公司简介", input.getHint().toString());
        assertEquals("最多可以输入10个字/", text(edit, R.id.textView_input_hint));
        assertEquals("10", text(edit, R.id.textView_input_hintNum));
        // Twelve characters typed against a limit of 10: the field keeps the first 10, the
        // remaining count falls to 0, and a toast repeats the limit.
        type(edit, R.id.editText_input, "我们是一家做招聘的公司啊");
        assertEquals("我们是一家做招聘的公", input.getText().toString());
        assertEquals("0", text(edit, R.id.textView_input_hintNum));
        assertEquals("最多可以输入10个字", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.textView_titleRight);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("我们是一家做招聘的公", shadowOf(edit).getResultIntent().getStringExtra("content"));

        // The type extra "num" switches the one-line editor to numeric input; the preset "138"
        // uses 3 of 11, so the counter shows 11 - 3 = 8.
        EditSActivity one = launch(EditSActivity.class, ask("11", "手机号码", "请输入手机号码", "138").putExtra("type", "num"));
        EditText line = (EditText) one.findViewById(R.id.editText_input);
        assertEquals("手机号码", text(one, R.id.textView_Title));
        assertEquals("138", line.getText().toString());
        assertEquals("8", text(one, R.id.textView_input_hintNum));
        assertEquals(InputType.TYPE_CLASS_NUMBER, line.getInputType());
        // Eleven digits fill the limit exactly, so nothing is cut and the remaining count is 0.
        type(one, R.id.editText_input, "13912345678");
        assertEquals("0", text(one, R.id.textView_input_hintNum));
        click(one, R.id.textView_titleRight);
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        assertEquals("13912345678", shadowOf(one).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void clearEmptiesAndBackReturnsNothing() {
        EditSActivity one = launch(EditSActivity.class, ask("60", "公司名称", "请输入公司名称", "旧名称"));
        // Clearing empties the field and gives the counter back its full limit of 60.
        click(one, R.id.textView_input_clear);
        assertEquals("", text(one, R.id.editText_input));
        assertEquals("60", text(one, R.id.textView_input_hintNum));
        type(one, R.id.editText_input, "新名称");
        // Leaving by the back layout drops the typed "新名称": the editor is canceled and sets no
        // result intent.
        click(one, R.id.base_backLayout);
        assertTrue(one.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(one).getResultCode());
        assertNull(shadowOf(one).getResultIntent());
    }

    /**
     * Builds the extras both editors read, with num as a string limit.
     */
    private static Intent ask(String num, String title, String hint, String content) {
        return extras("num", num, "title", title, "hint", hint, "content", content);
    }
}
