/*
 * Holds one JSON object that Gson reads through @SerializedName bindings, mixing reply keys such
 * as "msg", "status" and "available_count" with many profile values and a nested "filter_details"
 * object. Gson fills each private field from the key named in its annotation. A key absent from
 * the JSON leaves its field null, and JSON keys with no matching field are skipped. Other code
 * reads the values through the getters, and each setter here only replaces a field with the
 * reference it is given, with no checks or conversion. Most values are Strings; five are Integer,
 * one is a list of untyped Objects and one is the nested FilterDetails type, so callers must parse
 * any numbers, flags or dates themselves.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Mat_Get_Fullview_Profile {
    /**
     * msg and status sit in the same object as the profile fields. A reply holding only these keys
     * still parses into this class, with every profile field left null, so a null profile value
     * may only mean the key was absent.
     */
    @SerializedName("msg")
    private String msg;
    @SerializedName("status")
    private String status;
    /**
     * Stored as text. Callers must turn it into a number themselves, and Integer.parseInt throws
     * on null or on any non-digit text, so check the value before parsing.
     */
    @SerializedName("available_count")
    private String available_count;
    @SerializedName("viewtext")
    private String viewtext;
    /**
     * v_code has a getter but no setter, and this class never assigns it, so its value comes only
     * from direct field writes such as Gson's.
     */
    @SerializedName("v_code")
    private String v_code;
    /**
     * id and the later user_id come from two different keys and are filled independently; nothing
     * in this class keeps them equal.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * profileFor backs both getProfileFor and getProfile_for, so a change made through
     * setProfileFor shows in both getters.
     */
    @SerializedName("profile_for")
    private String profileFor;
    /**
     * dob is the raw text from the reply. No date parsing or format check happens here, and
     * dob_required near the end is a separate key.
     */
    @SerializedName("dob")
    private String dob;
    @SerializedName("gender")
    private String gender;
    /**
     * maritalStatus backs both getMaritalStatus and getMarital_status. marital_status_id is a
     * separate key in its own field, and nothing links the two.
     */
    @SerializedName("marital_status")
    private String maritalStatus;
    @SerializedName("email")
    private String email;
    /**
     * motherTongue backs both getMotherTongue and getMother_tongue. subCaste and bodyType below
     * are shared the same way by two getters each.
     */
    @SerializedName("mother_tongue")
    private String motherTongue;
    @SerializedName("religion")
    private String religion;
    @SerializedName("religion_name")
    private String religion_name;
    @SerializedName("caste")
    private String caste;
    @SerializedName("sub_caste")
    private String subCaste;
    /**
     * height and weight keep whatever text the reply sends, with no unit handling, so any
     * comparison or arithmetic needs parsing first.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("weight")
    private String weight;
    @SerializedName("body_type")
    private String bodyType;
    @SerializedName("complexion")
    private String complexion;
    @SerializedName("disability")
    private String disability;
    /**
     * is_child arrives as text rather than a boolean, and its getter isChild() returns that raw
     * String, so any yes/no test means comparing strings. The separate key is_child_have fills its
     * own field.
     */
    @SerializedName("is_child")
    private String isChild;
    /**
     * child_info and the later child_details are distinct keys in distinct fields, and each getter
     * returns only its own.
     */
    @SerializedName("child_info")
    private String childInfo;
    /**
     * hobby and the later hobbies are separate keys. A reply may fill one, both or neither.
     */
    @SerializedName("hobby")
    private String hobby;
    @SerializedName("star")
    private String star;
    @SerializedName("rasi")
    private String rasi;
    @SerializedName("dosham")
    private String dosham;
    /**
     * Each pair, such as dosham with dosham_id or having_dosham with having_dosham_id, is stored
     * as two independent Strings, and setting one never updates the other.
     */
    @SerializedName("dosham_id")
    private String doshamId;
    @SerializedName("having_dosham")
    private String havingDosham;
    @SerializedName("having_dosham_id")
    private String havingDoshamId;
    @SerializedName("family_type")
    private String familyType;
    @SerializedName("family_status")
    private String familyStatus;
    @SerializedName("mother_name")
    private String motherName;
    @SerializedName("mother_status")
    private String motherStatus;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("father_status")
    private String fatherStatus;
    @SerializedName("gothram")
    private String gothram;
    @SerializedName("married_brothers")
    private String marriedBrothers;
    @SerializedName("married_sisters")
    private String marriedSisters;
    @SerializedName("unmarried_brothers")
    private String unmarriedBrothers;
    @SerializedName("unmarried_sisters")
    private String unmarriedSisters;
    /**
     * Kept as text, so income comparisons or sorting need parsing by the caller.
     */
    @SerializedName("annual_income")
    private String annualIncome;
    /**
     * Each key string must match the JSON name exactly, including spellings such as
     * "marraige_urgency", "marraige" and "user_intrest_request". Gson matches names exactly, so
     * editing one of these strings leaves the field silently null instead of raising an error.
     */
    @SerializedName("marraige_urgency")
    private String marraigeUrgency;
    @SerializedName("qualification")
    private String qualification;
    /**
     * qualification_group_id and education_group_id are two keys in two fields. The nested filter
     * object uses the different key qualification_grouping_id.
     */
    @SerializedName("qualification_group_id")
    private String qualificationGroupId;
    @SerializedName("education_group_id")
    private String educationGroupId;
    @SerializedName("occupation")
    private String occupation;
    @SerializedName("occupation_id")
    private String occupationId;
    @SerializedName("occupation_remark")
    private String occupationRemark;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    /**
     * city, district and state each have a companion "other" key (cityother, districtother,
     * stateother) in its own field. Which of the pair to show is left to callers.
     */
    @SerializedName("cityother")
    private String cityother;
    @SerializedName("district")
    private String district;
    @SerializedName("district_id")
    private String districtId;
    @SerializedName("districtother")
    private String districtother;
    @SerializedName("state")
    private String state;
    @SerializedName("state_id")
    private String stateId;
    @SerializedName("stateother")
    private String stateother;
    @SerializedName("country")
    private String country;
    @SerializedName("country_id")
    private String countryId;
    /**
     * Phone numbers come from several unrelated keys: mobile1, mobile2, mobile_number_second, and
     * later mobile_no, alternative_number and landline_number, each in its own field.
     */
    @SerializedName("mobile1")
    private String mobile1;
    @SerializedName("mobile2")
    private String mobile2;
    @SerializedName("mobile_number_second")
    private String mobileNumberSecond;
    @SerializedName("tememail")
    private String tememail;
    @SerializedName("temmobile")
    private String temmobile;
    @SerializedName("creator_name")
    private String creatorName;
    @SerializedName("wcoid")
    private String wcoid;
    @SerializedName("coid")
    private String coid;
    @SerializedName("fremark")
    private String fremark;
    /**
     * verifiedPhoto and own_photo_verified are read from different keys and can hold different
     * values.
     */
    @SerializedName("verified_photo")
    private String verifiedPhoto;
    /**
     * verify_date is plain text with no date parsing.
     */
    @SerializedName("verify_date")
    private String verify_date;
    @SerializedName("dosham_remark")
    private String dosham_remark;
    /**
     * district_preference is reached through getDistrictpreference and setDistrictpreference,
     * names that do not follow the key's underscores.
     */
    @SerializedName("district_preference")
    private String district_preference;
    @SerializedName("division")
    private String division;
    @SerializedName("gid")
    private String gid;
    @SerializedName("aboutus")
    private String aboutus;
    /**
     * drinking_habits and smoking_habits hold text, while their *_id keys below are Integer, so
     * the same habit comes in two types in two fields.
     */
    @SerializedName("drinking_habits")
    private String drinking_habits;
    @SerializedName("smoking_habits")
    private String smoking_habits;
    @SerializedName("employed_in")
    private String employed_in;
    @SerializedName("employed_in_id")
    private String employedInId;
    @SerializedName("family_value")
    private String family_value;
    @SerializedName("jathakam_proof")
    private String jathakam_proof;
    @SerializedName("own_photo")
    private String own_photo;
    @SerializedName("user_photo_request")
    private String user_photo_request;
    /**
     * A boxed Integer rather than int, so a missing key leaves null. Assigning the getter's result
     * to an int unboxes it and throws NullPointerException in that case. The same holds for
     * smoking_habits_id, mobile_access, marraige and email_access.
     */
    @SerializedName("drinking_habits_id")
    private Integer drinking_habits_id;
    @SerializedName("smoking_habits_id")
    private Integer smoking_habits_id;
    /**
     * assets_net_worth, assets_info and assets_detail near the end are three separate keys.
     */
    @SerializedName("assets_net_worth")
    private String assets_net_worth;
    @SerializedName("assets_info")
    private String assets_info;
    @SerializedName("expectations_info")
    private String expectations_info;
    @SerializedName("photo_show")
    private String photo_show;
    @SerializedName("blurred_photo")
    private String blurred_photo;
    @SerializedName("marital_status_id")
    private String marital_status_id;
    /**
     * user_intrest_request, isrequest, is_photo_request and user_photo_request are separate keys,
     * each read through its own accessor.
     */
    @SerializedName("user_intrest_request")
    private String user_intrest_request;
    @SerializedName("isrequest")
    private String isrequest;
    @SerializedName("is_v_address")
    private String is_v_address;
    @SerializedName("isfavorite")
    private String isfavorite;
    /**
     * work_city, work_state and work_country hold one set of keys. The *_name keys near the end
     * (work_city_name, work_state_name, work_country_name, work_district_name) are separate fields
     * with getters only.
     */
    @SerializedName("work_city")
    private String work_city;
    @SerializedName("work_country")
    private String work_country;
    @SerializedName("work_city_other")
    private String work_city_other;
    @SerializedName("work_state")
    private String work_state;
    @SerializedName("work_state_other")
    private String work_state_other;
    /**
     * eating_habits here and eating_habit near the end are separate keys, read through
     * getEatingHabits and getEating_habit respectively.
     */
    @SerializedName("eating_habits")
    private String eating_habits;
    @SerializedName("own_photo_verified")
    private String own_photo_verified;
    @SerializedName("is_photo_request")
    private String is_photo_request;
    /**
     * call_timing and call_timing_msg are independent of callmsg, call_status and call_access
     * further down, all kept as text.
     */
    @SerializedName("call_timing")
    private String call_timing;
    @SerializedName("call_timing_msg")
    private String call_timing_msg;
    /**
     * isPremium is text, read by isPremium() and written by setPremium.
     */
    @SerializedName("is_premium")
    private String isPremium;
    /**
     * Gson builds the nested FilterDetails when filter_details is a JSON object. A missing key or
     * a JSON null leaves this field null, so check getFilterDetails for null before calling any of
     * its getters.
     */
    @SerializedName("filter_details")
    private FilterDetails filterDetails;

    /**
     * From here to the end of the field list, every field has a getter but no setter, except
     * last_login_time, which is written through setLastLoginTime.
     */
    @SerializedName("last_login_time")
    private String last_login_time;
    /**
     * Declared as List<Object>, so Gson fills the elements with its generic forms, such as maps
     * for JSON objects, Double for numbers and String for text. Callers must check each element's
     * type and cast it.
     */
    @SerializedName("sib")
    private List<Object> sib;
    @SerializedName("profile_pic")
    private String profile_pic;
    @SerializedName("landline_number")
    private String landline_number;
    @SerializedName("mobile_no")
    private String mobile_no;
    @SerializedName("alternative_number")
    private String alternative_number;
    @SerializedName("work_state_name")
    private String work_state_name;
    @SerializedName("work_country_name")
    private String work_country_name;
    @SerializedName("work_city_name")
    private String work_city_name;
    @SerializedName("star_name")
    private String star_name;
    @SerializedName("rasi_name")
    private String rasi_name;
    /**
     * about_me and the earlier aboutus are two keys read through getAbout_me and getAboutus.
     */
    @SerializedName("about_me")
    private String about_me;
    @SerializedName("work_district_name")
    private String work_district_name;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("sister_unmarried")
    private String sister_unmarried;
    @SerializedName("sister_married")
    private String sister_married;
    @SerializedName("physical_status")
    private String physical_status;
    @SerializedName("phone_req")
    private String phone_req;
    @SerializedName("partner_detail")
    private String partner_detail;
    /**
     * notes_access is a String while mobile_access and email_access are Integer, so
     * similar-looking access keys need different handling.
     */
    @SerializedName("notes_access")
    private String notes_access;
    @SerializedName("mother_occupation")
    private String motherOccupation;
    @SerializedName("mobile_access")
    private Integer mobile_access;
    @SerializedName("mementic")
    private String mementic;
    @SerializedName("marraige")
    private Integer marraige;
    /**
     * last_login and last_login_time are separate keys and may differ.
     */
    @SerializedName("last_login")
    private String last_login;
    @SerializedName("last_call_date")
    private String last_call_date;
    /**
     * jathagam here and jathakam_proof above are separate keys with separate getters.
     */
    @SerializedName("jathagam")
    private String jathagam;
    @SerializedName("is_child_have")
    private String is_child_have;
    @SerializedName("horoscope")
    private String horoscope;
    @SerializedName("hobbies")
    private String hobbies;
    @SerializedName("father_occupation")
    private String fatherOccupation;
    @SerializedName("exp_district_name")
    private String exp_district_name;
    @SerializedName("email_access")
    private Integer email_access;
    @SerializedName("education")
    private String education;
    @SerializedName("eating_habit")
    private String eating_habit;
    @SerializedName("dob_required")
    private String dob_required;
    @SerializedName("child_details")
    private String child_details;
    @SerializedName("callmsg")
    private String callmsg;
    @SerializedName("call_status")
    private String call_status;
    @SerializedName("call_access")
    private String call_access;
    @SerializedName("brother_unmarried")
    private String brother_unmarried;
    @SerializedName("brother_married")
    private String brother_married;
    @SerializedName("assets_detail")
    private String assets_detail;


    /**
     * A camel-case getter over the snake-case field last_login_time, the only field in the final
     * block that can be changed after parsing.
     */
    public final String getLastLoginTime() {
        return last_login_time;
    }

    public final void setLastLoginTime(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    /**
     * Returns the list held in the field itself, not a copy, so adding to or clearing it changes
     * this instance. It returns null when the reply had no sib key.
     */
    public final List<Object> getSib() {
        return sib;
    }

    public final String getProfile_pic() {
        return profile_pic;
    }

    public final String getLandline_number() {
        return landline_number;
    }

    public final String getMobile_no() {
        return mobile_no;
    }

    public final String getAlternative_number() {
        return alternative_number;
    }

    public final String getWork_state_name() {
        return work_state_name;
    }

    public final String getWork_country_name() {
        return work_country_name;
    }

    public final String getWork_city_name() {
        return work_city_name;
    }

    public final String getStar_name() {
        return star_name;
    }

    public final String getRasi_name() {
        return rasi_name;
    }

    public final String getAbout_me() {
        return about_me;
    }

    public final String getWork_district_name() {
        return work_district_name;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final String getSister_unmarried() {
        return sister_unmarried;
    }

    public final String getSister_married() {
        return sister_married;
    }

    public final String getPhysical_status() {
        return physical_status;
    }

    public final String getPhone_req() {
        return phone_req;
    }

    public final String getPartner_detail() {
        return partner_detail;
    }

    public final String getNotes_access() {
        return notes_access;
    }

    public final String getMotherOccupation() {
        return motherOccupation;
    }

    /**
     * May return null, because the field is a boxed Integer with no default. Check it before
     * comparing it with an int.
     */
    public final Integer getMobile_access() {
        return mobile_access;
    }

    public final String getMementic() {
        return mementic;
    }

    /**
     * Returns the Integer bound to the "marraige" key, possibly null.
     */
    public final Integer getMarraige() {
        return marraige;
    }

    public final String getLast_login() {
        return last_login;
    }

    public final String getLast_call_date() {
        return last_call_date;
    }

    public final String getJathagam() {
        return jathagam;
    }

    public final String getIs_child_have() {
        return is_child_have;
    }

    public final String getHoroscope() {
        return horoscope;
    }

    public final String getHobbies() {
        return hobbies;
    }

    public final String getFatherOccupation() {
        return fatherOccupation;
    }

    public final String getExp_district_name() {
        return exp_district_name;
    }

    /**
     * Returns a boxed Integer, null when email_access was absent.
     */
    public final Integer getEmail_access() {
        return email_access;
    }

    public final String getEducation() {
        return education;
    }

    /**
     * Reads eating_habit, not eating_habits.
     */
    public final String getEating_habit() {
        return eating_habit;
    }

    /**
     * dob_required is separate from dob and is plain text.
     */
    public final String getDob_required() {
        return dob_required;
    }

    public final String getChild_details() {
        return child_details;
    }

    public final String getCallmsg() {
        return callmsg;
    }

    public final String getCall_status() {
        return call_status;
    }

    public final String getCall_access() {
        return call_access;
    }

    public final String getBrother_unmarried() {
        return brother_unmarried;
    }

    public final String getBrother_married() {
        return brother_married;
    }

    public final String getAssets_detail() {
        return assets_detail;
    }

    /**
     * Returns the same profileFor field as getProfileFor.
     */
    public final String getProfile_for() {
        return profileFor;
    }

    /**
     * Returns the same field as getMaritalStatus.
     */
    public final String getMarital_status() {
        return maritalStatus;
    }

    /**
     * Returns the same field as getMotherTongue.
     */
    public final String getMother_tongue() {
        return motherTongue;
    }

    /**
     * Returns the same field as getSubCaste.
     */
    public final String getSub_caste() {
        return subCaste;
    }

    /**
     * Returns the same field as getBodyType.
     */
    public final String getBody_type() {
        return bodyType;
    }

    /**
     * Returns work_country, the same field getWorkCountry returns.
     */
    public final String getWork_country() {
        return work_country;
    }

    public final String getMsg() {
        return msg;
    }

    /**
     * By default Gson writes fields directly and does not call setters, so this and every other
     * setter runs only when other code calls it after parsing.
     */
    public final void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The only accessor for v_code.
     */
    public final String getV_code() {
        return v_code;
    }

    public final String getViewtext() {
        return viewtext;
    }

    public final void setViewtext(String viewtext) {
        this.viewtext = viewtext;
    }

    public final String getId() {
        return id;
    }

    /**
     * Replaces only id. user_id, which comes from a different key, is untouched.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getProfileFor() {
        return profileFor;
    }

    /**
     * Also changes what getProfile_for returns, since both getters read profileFor.
     */
    public final void setProfileFor(String profileFor) {
        this.profileFor = profileFor;
    }

    public final String getDob() {
        return dob;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * Also changes what getMarital_status returns. marital_status_id is unaffected.
     */
    public final void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getMotherTongue() {
        return motherTongue;
    }

    public final void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public final String getReligion() {
        return religion;
    }

    public final void setReligion(String religion) {
        this.religion = religion;
    }

    public final String getCaste() {
        return caste;
    }

    public final void setCaste(String caste) {
        this.caste = caste;
    }

    public final String getSubCaste() {
        return subCaste;
    }

    public final void setSubCaste(String subCaste) {
        this.subCaste = subCaste;
    }

    public final String getHeight() {
        return height;
    }

    public final void setHeight(String height) {
        this.height = height;
    }

    public final String getWeight() {
        return weight;
    }

    public final void setWeight(String weight) {
        this.weight = weight;
    }

    public final String getBodyType() {
        return bodyType;
    }

    public final void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public final String getComplexion() {
        return complexion;
    }

    public final void setComplexion(String complexion) {
        this.complexion = complexion;
    }

    public final String getDisability() {
        return disability;
    }

    public final void setDisability(String disability) {
        this.disability = disability;
    }

    /**
     * Named like a boolean test but returns the stored String, possibly null. Using it directly as
     * an if condition does not compile, so callers must compare its text.
     */
    public final String isChild() {
        return isChild;
    }

    /**
     * Writes the isChild field as given, with no conversion.
     */
    public final void setChild(String child) {
        isChild = child;
    }

    public final String getChildInfo() {
        return childInfo;
    }

    public final void setChildInfo(String childInfo) {
        this.childInfo = childInfo;
    }

    public final String getHobby() {
        return hobby;
    }

    public final void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public final String getStar() {
        return star;
    }

    public final void setStar(String star) {
        this.star = star;
    }

    public final String getRasi() {
        return rasi;
    }

    public final void setRasi(String rasi) {
        this.rasi = rasi;
    }

    public final String getDosham() {
        return dosham;
    }

    public final void setDosham(String dosham) {
        this.dosham = dosham;
    }

    public final String getDoshamId() {
        return doshamId;
    }

    public final void setDoshamId(String doshamId) {
        this.doshamId = doshamId;
    }

    public final String getHavingDosham() {
        return havingDosham;
    }

    public final void setHavingDosham(String havingDosham) {
        this.havingDosham = havingDosham;
    }

    public final String getHavingDoshamId() {
        return havingDoshamId;
    }

    public final void setHavingDoshamId(String havingDoshamId) {
        this.havingDoshamId = havingDoshamId;
    }

    public final String getFamilyType() {
        return familyType;
    }

    public final void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    public final String getFamilyStatus() {
        return familyStatus;
    }

    public final void setFamilyStatus(String familyStatus) {
        this.familyStatus = familyStatus;
    }

    public final String getMotherName() {
        return motherName;
    }

    public final void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public final String getMotherStatus() {
        return motherStatus;
    }

    public final void setMotherStatus(String motherStatus) {
        this.motherStatus = motherStatus;
    }

    public final String getFatherName() {
        return fatherName;
    }

    public final void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public final String getFatherStatus() {
        return fatherStatus;
    }

    public final void setFatherStatus(String fatherStatus) {
        this.fatherStatus = fatherStatus;
    }

    public final String getGothram() {
        return gothram;
    }

    public final void setGothram(String gothram) {
        this.gothram = gothram;
    }

    public final String getMarriedBrothers() {
        return marriedBrothers;
    }

    public final void setMarriedBrothers(String marriedBrothers) {
        this.marriedBrothers = marriedBrothers;
    }

    public final String getMarriedSisters() {
        return marriedSisters;
    }

    public final void setMarriedSisters(String marriedSisters) {
        this.marriedSisters = marriedSisters;
    }

    public final String getUnmarriedBrothers() {
        return unmarriedBrothers;
    }

    public final void setUnmarriedBrothers(String unmarriedBrothers) {
        this.unmarriedBrothers = unmarriedBrothers;
    }

    public final String getUnmarriedSisters() {
        return unmarriedSisters;
    }

    public final void setUnmarriedSisters(String unmarriedSisters) {
        this.unmarriedSisters = unmarriedSisters;
    }

    public final String getAnnualIncome() {
        return annualIncome;
    }

    public final void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public final String getMarraigeUrgency() {
        return marraigeUrgency;
    }

    public final void setMarraigeUrgency(String marraigeUrgency) {
        this.marraigeUrgency = marraigeUrgency;
    }

    public final String getQualification() {
        return qualification;
    }

    public final void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public final String getQualificationGroupId() {
        return qualificationGroupId;
    }

    public final void setQualificationGroupId(String qualificationGroupId) {
        this.qualificationGroupId = qualificationGroupId;
    }

    public final String getEducationGroupId() {
        return educationGroupId;
    }

    public final void setEducationGroupId(String educationGroupId) {
        this.educationGroupId = educationGroupId;
    }

    public final String getOccupation() {
        return occupation;
    }

    public final void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public final String getOccupationId() {
        return occupationId;
    }

    public final void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public final String getOccupationRemark() {
        return occupationRemark;
    }

    public final void setOccupationRemark(String occupationRemark) {
        this.occupationRemark = occupationRemark;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCityother() {
        return cityother;
    }

    public final void setCityother(String cityother) {
        this.cityother = cityother;
    }

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    public final String getDistrictId() {
        return districtId;
    }

    public final void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public final String getDistrictother() {
        return districtother;
    }

    public final void setDistrictother(String districtother) {
        this.districtother = districtother;
    }

    public final String getState() {
        return state;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final String getStateId() {
        return stateId;
    }

    public final void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public final String getStateother() {
        return stateother;
    }

    public final void setStateother(String stateother) {
        this.stateother = stateother;
    }

    public final String getCountry() {
        return country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getCountryId() {
        return countryId;
    }

    public final void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public final String getMobile1() {
        return mobile1;
    }

    public final void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public final String getMobile2() {
        return mobile2;
    }

    public final void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public final String getTememail() {
        return tememail;
    }

    public final void setTememail(String tememail) {
        this.tememail = tememail;
    }

    public final String getTemmobile() {
        return temmobile;
    }

    public final void setTemmobile(String temmobile) {
        this.temmobile = temmobile;
    }

    public final String getCreatorName() {
        return creatorName;
    }

    public final void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public final String getWcoid() {
        return wcoid;
    }

    public final void setWcoid(String wcoid) {
        this.wcoid = wcoid;
    }

    public final String getCoid() {
        return coid;
    }

    public final void setCoid(String coid) {
        this.coid = coid;
    }

    public final String getFremark() {
        return fremark;
    }

    public final void setFremark(String fremark) {
        this.fremark = fremark;
    }

    public final String getVerifiedPhoto() {
        return verifiedPhoto;
    }

    public final void setVerifiedPhoto(String verifiedPhoto) {
        this.verifiedPhoto = verifiedPhoto;
    }

    public final String getVerify_date() {
        return verify_date;
    }

    public final void setVerify_date(String verify_date) {
        this.verify_date = verify_date;
    }

    public final String getDosham_remark() {
        return dosham_remark;
    }

    public final void setDosham_remark(String dosham_remark) {
        this.dosham_remark = dosham_remark;
    }

    public final String getMobileNumberSecond() {
        return mobileNumberSecond;
    }

    public final void setMobileNumberSecond(String mobileNumberSecond) {
        this.mobileNumberSecond = mobileNumberSecond;
    }

    /**
     * Reads the field bound to district_preference.
     */
    public final String getDistrictpreference() {
        return district_preference;
    }

    public final void setDistrictpreference(String district_preference) {
        this.district_preference = district_preference;
    }

    public final String getDivision() {
        return division;
    }

    public final void setDivision(String division) {
        this.division = division;
    }

    public final String getGid() {
        return gid;
    }

    public final void setGid(String gid) {
        this.gid = gid;
    }

    public final String getAboutus() {
        return aboutus;
    }

    public final void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    /**
     * Returns the reply's status text as sent. No values are defined or checked here.
     */
    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getReligion_name() {
        return religion_name;
    }

    public final void setReligion_name(String religion_name) {
        this.religion_name = religion_name;
    }

    public final String getDrinkingHabits() {
        return drinking_habits;
    }

    public final void setDrinkingHabits(String drinking_habits) {
        this.drinking_habits = drinking_habits;
    }

    public final String getSmokingHabits() {
        return smoking_habits;
    }

    public final void setSmokingHabits(String smoking_habits) {
        this.smoking_habits = smoking_habits;
    }

    public final String getEmployedIn() {
        return employed_in;
    }

    public final void setEmployedIn(String employed_in) {
        this.employed_in = employed_in;
    }

    public final String getEmployedInId() {
        return employedInId;
    }

    public final void setEmployedInId(String employedInId) {
        this.employedInId = employedInId;
    }

    public final String getFamilyValue() {
        return family_value;
    }

    public final void setFamilyValue(String family_value) {
        this.family_value = family_value;
    }

    public final String getJathakamProof() {
        return jathakam_proof;
    }

    public final void setJathakamProof(String jathakam_proof) {
        this.jathakam_proof = jathakam_proof;
    }

    public final String getOwn_photo() {
        return own_photo;
    }

    public final void setOwn_photo(String own_photo) {
        this.own_photo = own_photo;
    }

    public final String getUser_photo_request() {
        return user_photo_request;
    }

    public final void setUser_photo_request(String user_photo_request) {
        this.user_photo_request = user_photo_request;
    }

    /**
     * Returns the boxed value, null when the key was absent.
     */
    public final Integer getDrinkingHabitsId() {
        return drinking_habits_id;
    }

    /**
     * Accepts null, which makes the getter return null again.
     */
    public final void setDrinkingHabitsId(Integer drinking_habits_id) {
        this.drinking_habits_id = drinking_habits_id;
    }

    public final Integer getSmokingHabitsId() {
        return smoking_habits_id;
    }

    public final void setSmokingHabitsId(Integer smoking_habits_id) {
        this.smoking_habits_id = smoking_habits_id;
    }

    public final String getAssetsnetworth() {
        return assets_net_worth;
    }

    public final void setAssetsnetworth(String assets_net_worth) {
        this.assets_net_worth = assets_net_worth;
    }

    public final String getAssetsInfo() {
        return assets_info;
    }

    public final void setAssetsInfo(String assets_info) {
        this.assets_info = assets_info;
    }

    public final String getExpectationsInfo() {
        return expectations_info;
    }

    public final void setExpectationsInfo(String expectations_info) {
        this.expectations_info = expectations_info;
    }

    public final String getPhotoShow() {
        return photo_show;
    }

    public final void setPhotoShow(String photo_show) {
        this.photo_show = photo_show;
    }

    public final String getBlurred_photo() {
        return blurred_photo;
    }

    public final void setBlurred_photo(String blurred_photo) {
        this.blurred_photo = blurred_photo;
    }

    public final String getMarital_status_id() {
        return marital_status_id;
    }

    public final void setMarital_status_id(String marital_status_id) {
        this.marital_status_id = marital_status_id;
    }

    public final String getUser_intrest_request() {
        return user_intrest_request;
    }

    public final void setUser_intrest_request(String user_intrest_request) {
        this.user_intrest_request = user_intrest_request;
    }

    public final String getIsrequest() {
        return isrequest;
    }

    public final void setIsrequest(String isrequest) {
        this.isrequest = isrequest;
    }

    /**
     * Reads the field bound to is_v_address.
     */
    public final String getIsvaddress() {
        return is_v_address;
    }

    public final void setIsvaddress(String is_v_address) {
        this.is_v_address = is_v_address;
    }

    public final String getIsfavorite() {
        return isfavorite;
    }

    public final void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    public final String getWorkCity() {
        return work_city;
    }

    public final void setWorkCity(String work_city) {
        this.work_city = work_city;
    }

    public final String getWorkCountry() {
        return work_country;
    }

    public final void setWorkCountry(String work_country) {
        this.work_country = work_country;
    }

    public final String getWorkCityOther() {
        return work_city_other;
    }

    public final void setWorkCityOther(String work_city_other) {
        this.work_city_other = work_city_other;
    }

    public final String getWorkState() {
        return work_state;
    }

    public final void setWorkState(String work_state) {
        this.work_state = work_state;
    }

    public final String getWorkStateOther() {
        return work_state_other;
    }

    public final void setWorkStateOther(String work_state_other) {
        this.work_state_other = work_state_other;
    }

    public final String getEatingHabits() {
        return eating_habits;
    }

    public final void setEatingHabits(String eating_habits) {
        this.eating_habits = eating_habits;
    }

    public final String getOwn_photo_verified() {
        return own_photo_verified;
    }

    public final void setOwn_photo_verified(String own_photo_verified) {
        this.own_photo_verified = own_photo_verified;
    }

    /**
     * Returns available_count as text; see the field for the parsing caveat.
     */
    public final String getAvailable_count() {
        return available_count;
    }

    public final void setAvailable_count(String available_count) {
        this.available_count = available_count;
    }

    /**
     * Reads is_photo_request. Unlike most accessors here, its name has no get prefix, and its
     * setter is set_photo_request.
     */
    public final String is_photo_request() {
        return is_photo_request;
    }

    public final void set_photo_request(String is_photo_request) {
        this.is_photo_request = is_photo_request;
    }

    public final String getCall_timing() {
        return call_timing;
    }

    public final void setCall_timing(String call_timing) {
        this.call_timing = call_timing;
    }

    public final String getCall_timing_msg() {
        return call_timing_msg;
    }

    public final void setCall_timing_msg(String call_timing_msg) {
        this.call_timing_msg = call_timing_msg;
    }

    /**
     * Returns the premium value as a String, not a boolean.
     */
    public final String isPremium() {
        return isPremium;
    }

    public final void setPremium(String premium) {
        isPremium = premium;
    }

    /**
     * Returns the nested instance held here, not a copy, so calling its setters changes this
     * object's filter values.
     */
    public final FilterDetails getFilterDetails() {
        return filterDetails;
    }

    /**
     * Stores the given instance, or null. Later changes to that instance show through
     * getFilterDetails.
     */
    public final void setFilterDetails(FilterDetails filterDetails) {
        this.filterDetails = filterDetails;
    }

    public static final class FilterDetails {
        /**
         * age_from and age_to are kept as text, and nothing checks that the lower bound does not
         * exceed the upper one. Parse both before comparing them as numbers.
         */
        @SerializedName("age_from")
        private String ageFromPartner;
        @SerializedName("age_to")
        private String ageToPartner;
        @SerializedName("disability_id")
        private String disabilityIdPartner;
        /**
         * age_id_from and age_id_to are separate keys from age_from and age_to and are stored
         * apart.
         */
        @SerializedName("age_id_from")
        private String ageIdFromPartner;
        @SerializedName("age_id_to")
        private String ageIdToPartner;
        @SerializedName("disability")
        private String disabilityPartner;
        @SerializedName("district")
        private String districtPartner;
        @SerializedName("dosham")
        private String doshamPartner;
        /**
         * Each label key here (district, dosham, marital_status, country, having_dosham, state,
         * employed_in) has an *_id partner key. The two are stored apart and can disagree.
         */
        @SerializedName("district_id")
        private String districtIdPartner;
        @SerializedName("dosham_id")
        private String doshamIdPartner;
        /**
         * Bound to marital_status inside filter_details, which is independent of the outer
         * maritalStatus field.
         */
        @SerializedName("marital_status")
        private String maritalstatusPartner;
        @SerializedName("country")
        private String countryPartner;
        @SerializedName("having_dosham")
        private String havingDoshamPartner;
        @SerializedName("marital_status_id")
        private String maritalstatusIdPartner;
        @SerializedName("country_id")
        private String countryIdPartner;
        @SerializedName("having_dosham_id")
        private String havingDoshamIdPartner;
        @SerializedName("employed_in")
        private String employedInPartner;
        /**
         * These keys are spelled qualification_grouping_id and qualification_grouping, unlike the
         * outer qualification_group_id, so each side reads only its own spelling.
         */
        @SerializedName("qualification_grouping_id")
        private String qualificationGroupingIdPartner;
        @SerializedName("employed_in_id")
        private String employedInIdPartner;
        @SerializedName("qualification_grouping")
        private String qualificationGroupingPartner;
        @SerializedName("state")
        private String statePartner;
        @SerializedName("state_id")
        private String stateIdPartner;

        /**
         * Plain accessor with no parsing; the value is whatever text the reply held.
         */
        public final String getAgeFromPartner() {
            return ageFromPartner;
        }

        /**
         * Stores the reference as given, null included, with no range check against the upper
         * bound.
         */
        public final void setAgeFromPartner(String ageFromPartner) {
            this.ageFromPartner = ageFromPartner;
        }

        public final String getAgeIdFromPartner() {
            return ageIdFromPartner;
        }

        public final void setAgeIdFromPartner(String ageIdFromPartner) {
            this.ageIdFromPartner = ageIdFromPartner;
        }

        public final String getAgeIdToPartner() {
            return ageIdToPartner;
        }

        public final void setAgeIdToPartner(String ageIdToPartner) {
            this.ageIdToPartner = ageIdToPartner;
        }

        public final String getAgeToPartner() {
            return ageToPartner;
        }

        public final void setAgeToPartner(String ageToPartner) {
            this.ageToPartner = ageToPartner;
        }

        public final String getDisabilityIdPartner() {
            return disabilityIdPartner;
        }

        public final void setDisabilityIdPartner(String disabilityIdPartner) {
            this.disabilityIdPartner = disabilityIdPartner;
        }

        public final String getDisabilityPartner() {
            return disabilityPartner;
        }

        public final void setDisabilityPartner(String disabilityPartner) {
            this.disabilityPartner = disabilityPartner;
        }

        public final String getDistrictPartner() {
            return districtPartner;
        }

        public final void setDistrictPartner(String districtPartner) {
            this.districtPartner = districtPartner;
        }

        public final String getDoshamPartner() {
            return doshamPartner;
        }

        public final void setDoshamPartner(String doshamPartner) {
            this.doshamPartner = doshamPartner;
        }

        /**
         * Returns the label text; its id is read separately through
         * getQualificationGroupingIdPartner.
         */
        public final String getQualificationGroupingPartner() {
            return qualificationGroupingPartner;
        }

        public final void setQualificationGroupingPartner(String qualificationGroupingPartner) {
            this.qualificationGroupingPartner = qualificationGroupingPartner;
        }

        public final String getStatePartner() {
            return statePartner;
        }

        public final void setStatePartner(String statePartner) {
            this.statePartner = statePartner;
        }

        public final String getStateIdPartner() {
            return stateIdPartner;
        }

        public final void setStateIdPartner(String stateIdPartner) {
            this.stateIdPartner = stateIdPartner;
        }

        public final String getQualificationGroupingIdPartner() {
            return qualificationGroupingIdPartner;
        }

        public final void setQualificationGroupingIdPartner(String qualificationGroupingIdPartner) {
            this.qualificationGroupingIdPartner = qualificationGroupingIdPartner;
        }

        public final String getDistrictIdPartner() {
            return districtIdPartner;
        }

        public final void setDistrictIdPartner(String districtIdPartner) {
            this.districtIdPartner = districtIdPartner;
        }

        public final String getDoshamIdPartner() {
            return doshamIdPartner;
        }

        public final void setDoshamIdPartner(String doshamIdPartner) {
            this.doshamIdPartner = doshamIdPartner;
        }

        public final String getMaritalstatusPartner() {
            return maritalstatusPartner;
        }

        public final void setMaritalstatusPartner(String maritalstatusPartner) {
            this.maritalstatusPartner = maritalstatusPartner;
        }

        public final String getCountryPartner() {
            return countryPartner;
        }

        public final void setCountryPartner(String countryPartner) {
            this.countryPartner = countryPartner;
        }

        public final String getHavingDoshamPartner() {
            return havingDoshamPartner;
        }

        public final void setHavingDoshamPartner(String havingDoshamPartner) {
            this.havingDoshamPartner = havingDoshamPartner;
        }

        public final String getMaritalstatusIdPartner() {
            return maritalstatusIdPartner;
        }

        public final void setMaritalstatusIdPartner(String maritalstatusIdPartner) {
            this.maritalstatusIdPartner = maritalstatusIdPartner;
        }

        public final String getCountryIdPartner() {
            return countryIdPartner;
        }

        public final void setCountryIdPartner(String countryIdPartner) {
            this.countryIdPartner = countryIdPartner;
        }

        public final String getHavingDoshamIdPartner() {
            return havingDoshamIdPartner;
        }

        public final void setHavingDoshamIdPartner(String havingDoshamIdPartner) {
            this.havingDoshamIdPartner = havingDoshamIdPartner;
        }

        public final String getEmployedInPartner() {
            return employedInPartner;
        }

        public final void setEmployedInPartner(String employedInPartner) {
            this.employedInPartner = employedInPartner;
        }

        public final String getEmployedInIdPartner() {
            return employedInIdPartner;
        }

        /**
         * Like every setter in this nested class, it stores the value as given, and it does not
         * update employedInPartner.
         */
        public final void setEmployedInIdPartner(String employedInIdPartner) {
            this.employedInIdPartner = employedInIdPartner;
        }
    }
}
