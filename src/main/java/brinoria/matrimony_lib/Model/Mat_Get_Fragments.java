/*
 * Holds one reply object that Gson fills from JSON by reflection, using the key in each field's
 * @SerializedName annotation. All fields are Strings except fragmentid, a boxed Integer, and
 * incompletemessage, a nested MaleFemaleContent object built from a JSON object. No field has an
 * initializer, so every key missing from the reply leaves its field null. The accessors only read
 * or write fields. The count field is reachable through two getters and two setters that all share
 * that one value.
 */
package brinoria.matrimony_lib.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-arg constructor is what Gson calls to create instances. No field initializers
 * depend on it here, so every unset field is null.
 */
public final class Mat_Get_Fragments {
    @SerializedName("ac_status")
    private String acStatus;
    @SerializedName("button_name")
    private String button_name;
    @SerializedName("button_url")
    private String button_url;
    @SerializedName("confirm_photo")
    private String confirmPhoto;
    @SerializedName("confirm_photo_female")
    private String confirmPhotoFemale;
    @SerializedName("count")
    private String count;
    @SerializedName("customer_care")
    private String customerCare;
    @SerializedName("education_group_id")
    private String educationGroupId;
    /**
     * Boxed, so it is null when fragmentid is absent or JSON null. Unboxing it into an int then
     * throws NullPointerException. A JSON number such as 3 becomes 3, and Gson also accepts a
     * quoted "3". A non-numeric value makes the whole parse fail.
     */
    @SerializedName("fragmentid")
    private Integer fragmentid;
    @SerializedName("free_count")
    private String freeCount;
    @SerializedName("fstatus")
    private String fstatus;
    @SerializedName("ftitle")
    private String ftitle;
    /**
     * Filled from a nested JSON object under incomplete_message, whose keys map to
     * MaleFemaleContent's fields. If the reply omits that object, the getter returns null, so its
     * texts are reachable only after a null check.
     */
    @SerializedName("incomplete_message")
    private MaleFemaleContent incompletemessage;
    @SerializedName("insert_query_string")
    private String insertQueryString;
    /**
     * Read from is_partner_preferance_show. The field keeps its capital I, and its accessors are
     * getIspartner and setIspartner.
     */
    @SerializedName("is_partner_preferance_show")
    private String Ispartner;
    @SerializedName("kyc_mandatory")
    private String kyc_mandatory;
    @SerializedName("live_plan")
    private String livePlan;
    /**
     * The Java name differs from its key: this field is filled from view_photo, so search by the
     * key when tracing where the value comes from.
     */
    @SerializedName("view_photo")
    private String load_view_photo;
    @SerializedName("own_photo")
    private String ownPhoto;
    @SerializedName("own_photo_image")
    private String own_photo_image;
    @SerializedName("own_photo_msg")
    private String own_photo_msg;
    @SerializedName("payment_message")
    private String payment_message;
    @SerializedName("plan_available")
    private String plan_available;
    @SerializedName("profiles_viewed_by_me")
    private String profilesViewedByme;
    @SerializedName("share_profile_text")
    private String shareProfileText;
    /**
     * Filled from the testmonial_link key.
     */
    @SerializedName("testmonial_link")
    private String testmonial;

    /**
     * Static, because Gson can create static nested classes on its own but not inner classes,
     * which need an enclosing instance. Each of the four keys inside the nested object maps to one
     * field; any key the object lacks leaves that field null.
     */
    public static final class MaleFemaleContent {
        @SerializedName("numbers")
        private String callNumbersText;
        @SerializedName("female")
        private String femaleText;
        @SerializedName("male")
        private String maleText;
        @SerializedName("no_gender")
        private String noGenderText;

        public final String getCallNumbersText() {
            return this.callNumbersText;
        }

        public final String getFemaleText() {
            return this.femaleText;
        }

        public final String getMaleText() {
            return this.maleText;
        }

        public final String getNoGenderText() {
            return this.noGenderText;
        }

        public final void setCallNumbersText(String str) {
            this.callNumbersText = str;
        }

        public final void setFemaleText(String str) {
            this.femaleText = str;
        }

        public final void setMaleText(String str) {
            this.maleText = str;
        }

        public final void setNoGenderText(String str) {
            this.noGenderText = str;
        }
    }

    public final String getCount() {
        return this.count;
    }

    /**
     * Writes the same count field as setCount, so whichever of the two setters runs last decides
     * the value.
     */
    public final void setCount1(String count) {
        this.count = count;
    }

    /**
     * Returns the same count string but typed as Object, so callers need a cast or toString(). It
     * is null when count was never set, and toString() on that would throw.
     */
    public final Object getCount_2() {
        String str = this.count;
        return str;
    }

    public final String getAcStatus() {
        return this.acStatus;
    }

    public final String getButton_name() {
        return this.button_name;
    }

    public final String getButton_url() {
        return this.button_url;
    }

    public final String getConfirmPhoto() {
        return this.confirmPhoto;
    }

    public final String getConfirmPhotoFemale() {
        return this.confirmPhotoFemale;
    }

    public final String getCustomerCare() {
        return this.customerCare;
    }

    public final String getEducationGroupId() {
        return this.educationGroupId;
    }

    /**
     * Returns the boxed value as stored, which may be null; see the field for how it is parsed.
     */
    public final Integer getFragmentid() {
        return this.fragmentid;
    }

    public final String getFreeCount() {
        return this.freeCount;
    }

    public final String getFstatus() {
        return this.fstatus;
    }

    public final String getFtitle() {
        return this.ftitle;
    }

    public final MaleFemaleContent getIncompletemessage() {
        return this.incompletemessage;
    }

    public final String getInsertQueryString() {
        return this.insertQueryString;
    }

    public final String getIspartner() {
        return this.Ispartner;
    }

    public final String getKyc_mandatory() {
        return this.kyc_mandatory;
    }

    public final String getLivePlan() {
        return this.livePlan;
    }

    public final String getLoad_view_photo() {
        return this.load_view_photo;
    }

    public final String getOwnPhoto() {
        return this.ownPhoto;
    }

    public final String getOwn_photo_image() {
        return this.own_photo_image;
    }

    public final String getOwn_photo_msg() {
        return this.own_photo_msg;
    }

    public final String getPayment_message() {
        return this.payment_message;
    }

    public final String getPlan_available() {
        return this.plan_available;
    }

    public final String getProfilesViewedByme() {
        return this.profilesViewedByme;
    }

    public final String getShareProfileText() {
        return this.shareProfileText;
    }

    public final String getTestmonial() {
        return this.testmonial;
    }

    public final void setAcStatus(String str) {
        this.acStatus = str;
    }

    public final void setButton_name(String str) {
        this.button_name = str;
    }

    public final void setButton_url(String str) {
        this.button_url = str;
    }

    public final void setConfirmPhoto(String str) {
        this.confirmPhoto = str;
    }

    public final void setConfirmPhotoFemale(String str) {
        this.confirmPhotoFemale = str;
    }

    /**
     * Same effect as setCount1: both assign count.
     */
    public final void setCount(String str) {
        this.count = str;
    }

    public final void setCustomerCare(String str) {
        this.customerCare = str;
    }

    public final void setEducationGroupId(String str) {
        this.educationGroupId = str;
    }

    public final void setFragmentid(Integer num) {
        this.fragmentid = num;
    }

    public final void setFreeCount(String str) {
        this.freeCount = str;
    }

    public final void setFstatus(String str) {
        this.fstatus = str;
    }

    public final void setFtitle(String str) {
        this.ftitle = str;
    }

    public final void setIncompletemessage(MaleFemaleContent maleFemaleContent) {
        this.incompletemessage = maleFemaleContent;
    }

    public final void setInsertQueryString(String str) {
        this.insertQueryString = str;
    }

    public final void setIspartner(String str) {
        this.Ispartner = str;
    }

    public final void setKyc_mandatory(String str) {
        this.kyc_mandatory = str;
    }

    public final void setLivePlan(String str) {
        this.livePlan = str;
    }

    public final void setLoad_view_photo(String str) {
        this.load_view_photo = str;
    }

    public final void setOwnPhoto(String str) {
        this.ownPhoto = str;
    }

    public final void setOwn_photo_image(String str) {
        this.own_photo_image = str;
    }

    public final void setOwn_photo_msg(String str) {
        this.own_photo_msg = str;
    }

    public final void setPayment_message(String str) {
        this.payment_message = str;
    }

    public final void setPlan_available(String str) {
        this.plan_available = str;
    }

    public final void setProfilesViewedByme(String str) {
        this.profilesViewedByme = str;
    }

    public final void setShareProfileText(String str) {
        this.shareProfileText = str;
    }

    public final void setTestmonial(String str) {
        this.testmonial = str;
    }
}
