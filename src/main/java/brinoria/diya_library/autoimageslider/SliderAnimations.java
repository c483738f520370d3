package brinoria.diya_library.autoimageslider;

import brinoria.diya_library.autoimageslider.Transformations.PopTransformation;
import brinoria.diya_library.autoimageslider.Transformations.SimpleTransformation;
import brinoria.diya_library.autoimageslider.Transformations.SpinnerTransformation;
import brinoria.diya_library.autoimageslider.Transformations.TossTransformation;
import brinoria.diya_library.autoimageslider.Transformations.VerticalFlipTransformation;
import brinoria.diya_library.autoimageslider.Transformations.VerticalShutTransformation;
import brinoria.diya_library.autoimageslider.Transformations.ZoomOutTransformation;

/**
 * The page animations a SliderView can use, each backed by one of the Transformations.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION, POPTRANSFORMATION, SPINNERTRANSFORMATION, TOSSTRANSFORMATION,
    VERTICALFLIPTRANSFORMATION, VERTICALSHUTTRANSFORMATION, ZOOMOUTTRANSFORMATION;

    SliderPager.PageTransformer transformer() {
        switch (this) {
            case POPTRANSFORMATION:
                return new PopTransformation();
            case SPINNERTRANSFORMATION:
                return new SpinnerTransformation();
            case TOSSTRANSFORMATION:
                return new TossTransformation();
            case VERTICALFLIPTRANSFORMATION:
                return new VerticalFlipTransformation();
            case VERTICALSHUTTRANSFORMATION:
                return new VerticalShutTransformation();
            case ZOOMOUTTRANSFORMATION:
                return new ZoomOutTransformation();
            default:
                return new SimpleTransformation();
        }
    }
}
