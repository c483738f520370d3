/*
 * Declares three callbacks, taking a group and title, an int and a status, or nothing.
 */
package brinoria.jobs.career.placement.interface_;

public interface Job_lib_My_Click_Listener{
    void Call_Group_Jobs(String group, String title);
    void Call_Single_Jobs(int important, String jobStatus);
    void Call_Server_to_List_Jobs();
}
