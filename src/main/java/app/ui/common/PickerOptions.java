/*
 * Builds one shared f_2 when the class loads, chaining calls that pass the image picker's
 * placeholder and error resources, and exposes it as options.
 */
package app.ui.common;

import f7.z_2;

import ib.ImagePickerRes;

import l3.a_2;
import l3.f_2;

public abstract class PickerOptions {
    public static final f_2 options;

    static {
        a_2 requestOptions = ((f_2) ((f_2) new f_2().u(ImagePickerRes.imagepicker_image_placeholder)).j(ImagePickerRes.imagepicker_image_error)).c();
        z_2.g(requestOptions, "RequestOptions().placeho…            .centerCrop()");
        options = (f_2) requestOptions;
    }
}
