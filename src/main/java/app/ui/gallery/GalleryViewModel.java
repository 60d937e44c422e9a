/*
 * Exposes a LiveData message that is preset to a fixed gallery string when the ViewModel is
 * constructed.
 */
package app.ui.gallery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {

    public MutableLiveData<String> message;

    public GalleryViewModel() {
        message = new MutableLiveData<>();
        message.setValue("This is gallery fragment");
    }


}
