package app.slideshow;

import c.q.o;
import c.q.v;

public class SlideshowViewModel extends v {

    public o<String> text;

    /**
     * The text is set once here; nothing else in this class changes it.
     */
    public SlideshowViewModel() {
        text = new o<>();
        text.g("This is slideshow fragment");
    }

}
