package app.ui.gallery;

import c.q.o;
import c.q.v;

public class GalleryViewModel extends v {

    public o<String> message;

    /**
     * The message is set once, when the view model is created.
     */
    public GalleryViewModel() {
        message = new o<>();
        message.g("This is gallery fragment");
    }


}
