/*
 * Maps one JSON reply object onto a tree of plain holders that Gson fills by reflection. The outer
 * class keeps scalar strings, an int flag and seven lists, and each list element is decoded into
 * one of the nested static classes. Profile, Idproof, GovtProof and Jathakam share the same three
 * string keys (verified, imgstatus, img), while Query and Preference carry keys of their own. Each
 * method only reads or replaces one field, so nothing here checks or converts values. Setters
 * store the caller's list reference as given.
 */
package brinoria.matrimony_lib.Model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates the instance through the implicit no-argument constructor and then writes each
 * annotated field directly, so the getters and setters take no part in decoding.
 */
public final class Mat_Get_My_Profile {

    @SerializedName("email_verify")
    private String emailVerify;
    /**
     * Gson reads the element type from the generic field type, so each object in the JSON array
     * under profile becomes a Profile. The field stays null, not an empty list, when the key is
     * missing.
     */
    @SerializedName("profile")
    private List<Profile> profile;
    /**
     * Because this is a primitive int, an absent photo_show key leaves 0 rather than null, so a
     * sent 0 and a missing key look the same to callers.
     */
    @SerializedName("photo_show")
    private int photoShow;
    @SerializedName("profile_status")
    private String profile_status;
    /**
     * Like profile, these three lists are decoded by Gson's collection adapter, which expects a
     * JSON array under the key and fails on a single object.
     */
    @SerializedName("idproof")
    private List<Idproof> idproof;
    @SerializedName("govt_proof")
    private List<GovtProof> govtProof;
    @SerializedName("jathakam")
    private List<Jathakam> jathakam;
    @SerializedName("message")
    private String message;
    /**
     * The status arrives as a String, so callers compare it with equals against string codes, not
     * numerically.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("preference")
    private List<Preference> preference;
    /**
     * The key really is spelled querys; the lookup uses the annotation string, so correcting the
     * spelling here would stop the list from being filled.
     */
    @SerializedName("querys")
    private List<Query> querys;
    @SerializedName("customer_care")
    private String customer_care;
    @SerializedName("customer_msg")
    private String customer_msg;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen through this object
     * as well.
     */
    public final List<Preference> getPreference() {
        return preference;
    }

    public final void setPreference(List<Preference> preference) {
        this.preference = preference;
    }

    public final List<Query> getQuerys() {
        return querys;
    }

    public final void setQuerys(List<Query> querys) {
        this.querys = querys;
    }

    public final String getEmailVerify() {
        return emailVerify;
    }

    public final void setEmailVerify(String emailVerify) {
        this.emailVerify = emailVerify;
    }

    public final String getProfile_status() {
        return profile_status;
    }

    public final void setProfile_status(String profile_status) {
        this.profile_status = profile_status;
    }

    public final int getPhotoShow() {
        return photoShow;
    }

    public final void setPhotoShow(int photoShow) {
        this.photoShow = photoShow;
    }

    public final List<Profile> getProfile() {
        return profile;
    }

    public final void setProfile(List<Profile> profile) {
        this.profile = profile;
    }

    public final List<Jathakam> getJathakam() {
        return jathakam;
    }

    public final void setJathakam(List<Jathakam> jathakam) {
        this.jathakam = jathakam;
    }

    public final List<Idproof> getIdproof() {
        return idproof;
    }

    public final void setIdproof(List<Idproof> idproof) {
        this.idproof = idproof;
    }

    public final List<GovtProof> getGovtProof() {
        return govtProof;
    }

    public final void setGovtProof(List<GovtProof> govtProof) {
        this.govtProof = govtProof;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getCustomer_care() {
        return customer_care;
    }

    public final void setCustomer_care(String customer_care) {
        this.customer_care = customer_care;
    }

    public final String getCustomer_msg() {
        return customer_msg;
    }

    public final void setCustomer_msg(String customer_msg) {
        this.customer_msg = customer_msg;
    }

    /**
     * The class is static, so Gson can construct it without an enclosing Mat_Get_My_Profile; any
     * element field whose key is missing in the array item stays null.
     */
    public static final class Profile {
        @SerializedName("verified")
        private String verified;
        @SerializedName("imgstatus")
        private String imgstatus;
        @SerializedName("img")
        private String img;
        public final String getVerified() {
            return verified;
        }

        public final void setVerified(String verified) {
            this.verified = verified;
        }

        public final String getImgstatus() {
            return imgstatus;
        }

        public final void setImgstatus(String imgstatus) {
            this.imgstatus = imgstatus;
        }

        public final String getImg() {
            return img;
        }

        public final void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Idproof has the same keys and types as Profile. It is kept as a separate type so that the
     * idproof list has its own element class, even though decoding behaves identically.
     */
    public static final class Idproof {
        @SerializedName("verified")
        private String verified;
        @SerializedName("imgstatus")
        private String imgstatus;
        @SerializedName("img")
        private String img;

        public final String getVerified() {
            return verified;
        }

        public final void setVerified(String verified) {
            this.verified = verified;
        }

        public final String getImgstatus() {
            return imgstatus;
        }

        public final void setImgstatus(String imgstatus) {
            this.imgstatus = imgstatus;
        }

        public final String getImg() {
            return img;
        }

        public final void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * GovtProof has the same three keys as Profile and Idproof and is read from the govt_proof
     * array.
     */
    public static final class GovtProof {

        @SerializedName("verified")
        private String verified;
        @SerializedName("imgstatus")
        private String imgstatus;
        @SerializedName("img")
        private String img;

        public final String getVerified() {
            return verified;
        }

        public final void setVerified(String verified) {
            this.verified = verified;
        }

        public final String getImgstatus() {
            return imgstatus;
        }

        public final void setImgstatus(String imgstatus) {
            this.imgstatus = imgstatus;
        }

        public final String getImg() {
            return img;
        }

        public final void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Jathakam has the same three keys again and is read from the jathakam array. A change to one
     * of these four classes is not reflected in the others.
     */
    public static final class Jathakam {
        @SerializedName("verified")
        private String verified;
        @SerializedName("imgstatus")
        private String imgstatus;
        @SerializedName("img")
        private String img;

        public final String getVerified() {
            return verified;
        }

        public final void setVerified(String verified) {
            this.verified = verified;
        }

        public final String getImgstatus() {
            return imgstatus;
        }

        public final void setImgstatus(String imgstatus) {
            this.imgstatus = imgstatus;
        }

        public final String getImg() {
            return img;
        }

        public final void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Query holds ten string keys. The first five Java names drop underscores (profileExtra for
     * profile_extra), while the rest keep them, so getter names follow two styles within one
     * class.
     */
    public static final class Query{
        @SerializedName("profile_extra")
        private String profileExtra;
        @SerializedName("profile_four")
        private String profileFour;
        @SerializedName("profile_three")
        private String profileThree;
        @SerializedName("profile_two")
        private String profileTwo;
        @SerializedName("profile_one")
        private String profileOne;
        @SerializedName("profile_call_timing")
        private String profile_call_timing;
        @SerializedName("profile_other")
        private String profile_other;
        @SerializedName("profile_other_one")
        private String profile_other_one;
        @SerializedName("profile_division")
        private String profile_division;
        @SerializedName("district")
        private String district;
        public final String getProfileExtra() {
            return profileExtra;
        }

        public final void setProfileExtra(String profileExtra) {
            this.profileExtra = profileExtra;
        }

        public final String getProfileFour() {
            return profileFour;
        }

        public final void setProfileFour(String profileFour) {
            this.profileFour = profileFour;
        }

        public final String getProfileThree() {
            return profileThree;
        }

        public final void setProfileThree(String profileThree) {
            this.profileThree = profileThree;
        }

        public final String getProfileTwo() {
            return profileTwo;
        }

        public final void setProfileTwo(String profileTwo) {
            this.profileTwo = profileTwo;
        }

        public final String getProfileOne() {
            return profileOne;
        }

        public final void setProfileOne(String profileOne) {
            this.profileOne = profileOne;
        }

        public final String getProfile_call_timing() {
            return profile_call_timing;
        }

        public final void setProfile_call_timing(String profile_call_timing) {
            this.profile_call_timing = profile_call_timing;
        }

        public final String getProfile_other() {
            return profile_other;
        }

        public final void setProfile_other(String profile_other) {
            this.profile_other = profile_other;
        }

        public final String getProfile_other_one() {
            return profile_other_one;
        }

        public final void setProfile_other_one(String profile_other_one) {
            this.profile_other_one = profile_other_one;
        }

        public final String getProfile_division() {
            return profile_division;
        }

        public final void setProfile_division(String profile_division) {
            this.profile_division = profile_division;
        }

        public final String getDistrict() {
            return district;
        }

        public final void setDistrict(String district) {
            this.district = district;
        }
    }

    /**
     * Each preference key decodes into a single String. A JSON array under either key would not
     * fit a String field, and Gson would fail on it.
     */
    public static final class Preference {
        @SerializedName("caste_preference")
        private String caste_preference;
        @SerializedName("district_preference")
        private String district_preference;

        public final String getCaste_preference() {
            return caste_preference;
        }

        public final void setCaste_preference(String caste_preference) {
            this.caste_preference = caste_preference;
        }

        public final String getDistrict_preference() {
            return district_preference;
        }

        public final void setDistrict_preference(String district_preference) {
            this.district_preference = district_preference;
        }
    }

}
