package brinoria.book.store.library.pojoclass;

import java.io.Serializable;

/** The delivery address of an order (address_details). */
public class BrinoriaBookStore_OrderAddressItem implements Serializable {
    private String address;
    private String state;
    private String district;
    private String pincode;
}
