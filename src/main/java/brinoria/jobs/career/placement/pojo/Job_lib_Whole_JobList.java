/*
 * Wraps a list of Job_lib_JobsList entries, with the same kind of open map for extra named values
 * that each entry has.
 */
package brinoria.jobs.career.placement.pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Job_lib_Whole_JobList {

  private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
  /**
   * Null until setList runs, which keeps the caller's own ArrayList reference, so later changes to
   * that list show through getList.
   */
  private ArrayList<Job_lib_JobsList> list;

  public final void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  public final Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  public final ArrayList<Job_lib_JobsList> getList() {
    return this.list;
  }

  public final void setList(ArrayList<Job_lib_JobsList> list) {
    this.list = list;
  }
}
