package brinoria.matrimony_lib.Model;

import java.util.List;

import serialization.ParamName;

public final class Mat_Get_My_Profile {

    @ParamName("email_verify")
    private String emailVerify;
    /**
     * Every list here stays null when its key is absent, so check for null before calling size()
     * or get(0).
     */
    @ParamName("profile")
    private List<Profile> profile;
    /**
     * This is a primitive int, so a missing key leaves 0 rather than null. Callers cannot tell an
     * absent value from an explicit 0.
     */
    @ParamName("photo_show")
    private int photoShow;
    @ParamName("profile_status")
    private String profile_status;
    @ParamName("idproof")
    private List<Idproof> idproof;
    @ParamName("govt_proof")
    private List<GovtProof> govtProof;
    @ParamName("jathakam")
    private List<Jathakam> jathakam;
    @ParamName("message")
    private String message;
    @ParamName("status")
    private String status;
    @ParamName("preference")
    private List<Preference> preference;
    /**
     * The key is spelled "querys". Changing the annotation to any other spelling would leave this
     * list unfilled.
     */
    @ParamName("querys")
    private List<Query> querys;
    @ParamName("customer_care")
    private String customer_care;
    @ParamName("customer_msg")
    private String customer_msg;

    /**
     * List getters hand back the stored list itself, so changes made through the returned list
     * alter this object.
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
     * Profile, Idproof, GovtProof and Jathakam read the same three keys (verified, imgstatus, img)
     * but are separate types. A change to one shape must be copied to the others by hand.
     */
    public static final class Profile {
        @ParamName("verified")
        private String verified;
        @ParamName("imgstatus")
        private String imgstatus;
        @ParamName("img")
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

    public static final class Idproof {
        @ParamName("verified")
        private String verified;
        @ParamName("imgstatus")
        private String imgstatus;
        @ParamName("img")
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

    public static final class GovtProof {

        @ParamName("verified")
        private String verified;
        @ParamName("imgstatus")
        private String imgstatus;
        @ParamName("img")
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

    public static final class Jathakam {
        @ParamName("verified")
        private String verified;
        @ParamName("imgstatus")
        private String imgstatus;
        @ParamName("img")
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
     * Field names here mix camelCase and underscores. Only the annotation values tie them to the
     * keys, so the Java names can be renamed freely.
     */
    public static final class Query{
        @ParamName("profile_extra")
        private String profileExtra;
        @ParamName("profile_four")
        private String profileFour;
        @ParamName("profile_three")
        private String profileThree;
        @ParamName("profile_two")
        private String profileTwo;
        @ParamName("profile_one")
        private String profileOne;
        @ParamName("profile_call_timing")
        private String profile_call_timing;
        @ParamName("profile_other")
        private String profile_other;
        @ParamName("profile_other_one")
        private String profile_other_one;
        @ParamName("profile_division")
        private String profile_division;
        @ParamName("district")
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
     * Both preferences arrive as single Strings, not lists.
     */
    public static final class Preference {
        @ParamName("caste_preference")
        private String caste_preference;
        @ParamName("district_preference")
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
