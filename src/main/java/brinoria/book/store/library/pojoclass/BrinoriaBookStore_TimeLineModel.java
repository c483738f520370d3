/*
 * Groups three public, mutable strings, details, date and status, set by the constructor and open
 * to direct change afterwards.
 */
package brinoria.book.store.library.pojoclass;

public class BrinoriaBookStore_TimeLineModel {

    public String details,date,status;

    public BrinoriaBookStore_TimeLineModel(String details, String date,String status) {
        this.details = details;
        this.date = date;
        this.status=status;
    }
}
