package brinoria.matrimony_lib

import brinoria.matrimony_lib.Interface.CustomCallback

/** The filter full view's fav_interest listener: fav_interest("Success") when the server did it. */
class Mat_Filter_fragment_interface_calling {
    interface fav_interest_interface : CustomCallback
}
