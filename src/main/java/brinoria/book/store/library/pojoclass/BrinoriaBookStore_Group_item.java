/*
 * Carries one order as plain serializable state: identifiers, customer name and mobile number,
 * amount, payment method, status text, tracking and invoice links, and three lists of line items,
 * address entries and timeline entries. Each accessor reads or replaces a field with no checks.
 * Java serialization of an order also serializes every element of its lists, so each element type
 * must itself be serializable or writing the order throws NotSerializableException.
 */
package brinoria.book.store.library.pojoclass;

import java.io.Serializable;
import java.util.ArrayList;

public class BrinoriaBookStore_Group_item implements Serializable {
       private String order_id;
       private String name;
       private String addressDetails;
       /**
        * ArrayList serializes its elements, so BrinoriaBookStore_Child must be Serializable for an
        * order with items to serialize.
        */
       private ArrayList<BrinoriaBookStore_Child> order_details;
       private String order_at;
       /**
        * The amount is stored as a string, so any arithmetic on it needs parsing first, and a null
        * or non-numeric value must be handled there.
        */
       private String amounttopay;
       private String paymethod;
       private String status;
       private String sequenceid;
       private String status_remarks;
       private String mobileNumber;
       /**
        * Elements are BrinoriaBookStore_TimeLine, which implements Serializable as this class
        * requires.
        */
       private ArrayList<BrinoriaBookStore_TimeLine> status_timeline;

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    /**
     * These later fields are declared between the accessors rather than with the rest; their
     * position changes nothing in behaviour.
     */
    private String track_url;
       private String dispatch_number;

    public String getInvoice_link() {
        return invoice_link;
    }

    public void setInvoice_link(String invoice_link) {
        this.invoice_link = invoice_link;
    }

    private String invoice_link;

    public ArrayList<BrinoriaBookStore_OrderAddressItem> getAddress_details() {
        return address_details;
    }

    public void setAddress_details(ArrayList<BrinoriaBookStore_OrderAddressItem> address_details) {
        this.address_details = address_details;
    }

    /**
     * Separate from the addressDetails string: this is a list of
     * BrinoriaBookStore_OrderAddressItem objects, whose type must also be serializable for the
     * order to serialize.
     */
    private ArrayList<BrinoriaBookStore_OrderAddressItem> address_details;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public ArrayList<BrinoriaBookStore_Child> getOrder_details() {
        return order_details;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show up in this
     * order.
     */
    public void setOrder_details(ArrayList<BrinoriaBookStore_Child> order_details) {
        this.order_details = order_details;
    }

    public String getOrder_at() {
        return order_at;
    }

    public void setOrder_at(String order_at) {
        this.order_at = order_at;
    }

    public String getAmounttopay() {
        return amounttopay;
    }

    public void setAmounttopay(String amounttopay) {
        this.amounttopay = amounttopay;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSequenceid() {
        return sequenceid;
    }

    public void setSequenceid(String sequenceid) {
        this.sequenceid = sequenceid;
    }

    public String getStatus_remarks() {
        return status_remarks;
    }

    public void setStatus_remarks(String status_remarks) {
        this.status_remarks = status_remarks;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public ArrayList<BrinoriaBookStore_TimeLine> getStatus_timeline() {
        return status_timeline;
    }

    public void setStatus_timeline(ArrayList<BrinoriaBookStore_TimeLine> status_timeline) {
        this.status_timeline = status_timeline;
    }

    public String getDispatch_number() {
        return dispatch_number;
    }

    public void setDispatch_number(String dispatch_number) {
        this.dispatch_number = dispatch_number;
    }
}
