package brinoria.jobs.career.placement.pojo;

/**
 * The reply of getdata.php to a view or call count (Send_View_Count, Job_View).
 */
public class Job_lib_Response {
    String status;

    public String getStatus() {
        return this.status;
    }
}
