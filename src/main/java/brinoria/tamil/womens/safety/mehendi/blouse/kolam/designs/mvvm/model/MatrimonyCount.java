package brinoria.tamil.womens.safety.mehendi.blouse.kolam.designs.mvvm.model;

/** One row of the matrimony server's verified-registration count reply. */
public class MatrimonyCount {
    private String count;
    private String status;

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }
}
