package cn.jpush.im.android.api.content;

/** Stand-in for JMessage's TextContent (cn.jpush.im.android.api.content): the text of a message. */
public class TextContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
