/*
 * Carries one job entry as a flat set of String fields plus an open map for extra named values.
 * Every field starts null and changes only through its setter, which stores the argument as given
 * with no check, trim or parse. Getters hand back the stored value unchanged. The map is the one
 * piece of shared state: setAdditionalProperty writes into it and getAdditionalProperties exposes
 * it directly.
 */
package brinoria.jobs.career.placement.pojo;

import java.util.HashMap;
import java.util.Map;

public final class Job_lib_JobsList {

  /**
   * Created once with the object and final, so it is never null; an empty map means no extra value
   * was ever set.
   */
  private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
  /**
   * Every property below is a String, including those whose names end in id, so a value such as
   * "42" stays text and any number handling falls to callers.
   */
  private String action_type;
  private String additonal_label;
  private String common_id;
  private String datediff;
  private String description;
  private String district_tamil;
  private String employer;
  private String ending;
  private String group_job_id;
  private String image;
  private String jobid;
  private String jobtitle;
  private String jobtitle_english;
  private String jobtitle_id;
  private String jobtype;
  private String location;
  private String noofvancancy;
  private String popular_employer_string;
  private String serial_number;
  private String tags;
  private String verified;
  private String view_type;
  private String views;
  private String workmode;

  /**
   * Writes straight into the backing HashMap, so a repeated name replaces the old value: putting
   * ("a", 1) then ("a", 2) leaves one entry, a=2. A null name or null value is accepted, as
   * HashMap allows both.
   */
  public final void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  public final String getAction_type() {
    return this.action_type;
  }

  /**
   * Returns the map itself, not a copy, so entries a caller adds or removes through it change this
   * object; iteration follows HashMap order, not insertion order.
   */
  public final Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  public final String getAdditonal_label() {
    return this.additonal_label;
  }

  public final String getCommon_id() {
    return this.common_id;
  }

  public final String getDatediff() {
    return this.datediff;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getDistrict_tamil() {
    return this.district_tamil;
  }

  public final String getEmployer() {
    return this.employer;
  }

  public final String getEnding() {
    return this.ending;
  }

  public final String getGroup_job_id() {
    return this.group_job_id;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getJobid() {
    return this.jobid;
  }

  public final String getJobtitle() {
    return this.jobtitle;
  }

  public final String getJobtitle_english() {
    return this.jobtitle_english;
  }

  public final String getJobtitle_id() {
    return this.jobtitle_id;
  }

  public final String getJobtype() {
    return this.jobtype;
  }

  public final String getLocation() {
    return this.location;
  }

  public final String getNoofvancancy() {
    return this.noofvancancy;
  }

  public final String getPopular_employer_string() {
    return this.popular_employer_string;
  }

  public final String getSerial_number() {
    return this.serial_number;
  }

  public final String getTags() {
    return this.tags;
  }

  public final String getVerified() {
    return this.verified;
  }

  public final String getView_type() {
    return this.view_type;
  }

  public final String getViews() {
    return this.views;
  }

  public final String getWorkmode() {
    return this.workmode;
  }

  public final void setAction_type(String action_type) {
    this.action_type = action_type;
  }

  public final void setAdditonal_label(String additonal_label) {
    this.additonal_label = additonal_label;
  }

  public final void setCommon_id(String common_id) {
    this.common_id = common_id;
  }

  public final void setDatediff(String datediff) {
    this.datediff = datediff;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setDistrict_tamil(String district_tamil) {
    this.district_tamil = district_tamil;
  }

  public final void setEmployer(String employer) {
    this.employer = employer;
  }

  public final void setEnding(String ending) {
    this.ending = ending;
  }

  public final void setGroup_job_id(String group_job_id) {
    this.group_job_id = group_job_id;
  }

  public final void setImage(String image) {
    this.image = image;
  }

  /**
   * Replaces any earlier value with no check for null or empty text, so setJobid(null) clears it.
   */
  public final void setJobid(String jobid) {
    this.jobid = jobid;
  }

  public final void setJobtitle(String jobtitle) {
    this.jobtitle = jobtitle;
  }

  public final void setJobtitle_english(String jobtitle_english) {
    this.jobtitle_english = jobtitle_english;
  }

  public final void setJobtitle_id(String jobtitle_id) {
    this.jobtitle_id = jobtitle_id;
  }

  public final void setJobtype(String jobtype) {
    this.jobtype = jobtype;
  }

  public final void setLocation(String location) {
    this.location = location;
  }

  public final void setNoofvancancy(String noofvancancy) {
    this.noofvancancy = noofvancancy;
  }

  public final void setPopular_employer_string(String popular_employer_string) {
    this.popular_employer_string = popular_employer_string;
  }

  public final void setSerial_number(String serial_number) {
    this.serial_number = serial_number;
  }

  public final void setTags(String tags) {
    this.tags = tags;
  }

  public final void setVerified(String verified) {
    this.verified = verified;
  }

  public final void setView_type(String view_type) {
    this.view_type = view_type;
  }

  /**
   * Stores the text as given, so setViews("1,200") keeps the comma, since nothing here parses it.
   */
  public final void setViews(String views) {
    this.views = views;
  }

  /**
   * Like every other setter it simply overwrites, so calling it twice keeps only the second value.
   */
  public final void setWorkmode(String workmode) {
    this.workmode = workmode;
  }
}
