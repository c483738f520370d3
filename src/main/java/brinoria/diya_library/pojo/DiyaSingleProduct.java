/*
 * Holds one product record as Gson reads it from the JSON array that getSingleProduct in
 * DiyaAPIInterface returns. Older keys sit in private fields reached through getters and setters,
 * while newer keys are public fields that callers read directly. Every value except isWishlist and
 * the lists is kept as a String, so prices and amounts must be parsed by whoever does arithmetic
 * on them.
 */
package brinoria.diya_library.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so the field initializers
 * below run first and a key absent from the JSON keeps its default; an explicit JSON null still
 * overwrites that default with null.
 */
public class DiyaSingleProduct {

	/**
	 * Like every String field here, a JSON number under this key is also accepted and kept as
	 * text, so 42 is read as "42".
	 */
	@SerializedName("title")
	private String title;

	@SerializedName("weight")
	private String weight;

	/**
	 * "discription", "discriptions", "desc" and "description" are four separate JSON keys bound to
	 * four separate fields; nothing here copies one into another.
	 */
	@SerializedName("discription")
	private String discription;

	@SerializedName("shipping_charges")
	private String shippingCharges;

	@SerializedName("subtags")
	private String subtags;

	@SerializedName("id")
	private String id;

	@SerializedName("discriptions")
	private String discriptions;

	@SerializedName("image")
	private String image;

	@SerializedName("discount_percentage")
	private String discountPercentage;

	@SerializedName("discount_amt")
	private String discountAmt;

	@SerializedName("total_amt")
	private String totalAmt;

	@SerializedName("shipping_amt")
	private String shippingAmt;

	@SerializedName("pro_amt")
	private String proAmt;

	@SerializedName("cart_list_in")
	private String cartListIn;

	@SerializedName("wishlist_in")
	private String wishlistIn;

	@SerializedName("status")
	private String status;

	@SerializedName("video_url")
	private String video_url;

	@SerializedName("deep_link")
	private String deep_link;

	/** Read by DiyaProductView: 1 when the product is in the user's wishlist. */
	@SerializedName("is_wishlist")
	public int isWishlist;

	/** Whole-number discount percentage; empty for none. */
	@SerializedName("discount")
	public String discount = "";

	/** "add" when the product is not in the cart yet. */
	@SerializedName("action")
	public String action = "";

	/** Description as HTML. */
	@SerializedName("desc")
	public String desc = "";

	/**
	 * Unlike the private amounts above, this defaults to an empty string, so a caller parsing it
	 * as a number must handle "" as well as null.
	 */
	@SerializedName("final_amt")
	public String finalAmt = "";

	@SerializedName("sub_title")
	public String subTitle = "";

	/** Images and YouTube embed links for the slider. */
	@SerializedName("imagearray")
	public java.util.List<DiyaSliderItem> imagearray = new java.util.ArrayList<>();

	/** Read by DiyaProductFullView: "SUCCESS" when the product is on sale. */
	@SerializedName("message")
	public String message = "";

	@SerializedName("price")
	public String price = "";

	@SerializedName("description")
	public String description = "";

	/**
	 * Starts as an empty ArrayList, so a missing key gives zero items rather than null; only an
	 * explicit JSON null leaves it null.
	 */
	@SerializedName("image_url")
	public java.util.List<String> image_url = new java.util.ArrayList<>();

	/**
	 * Has no initializer, unlike image_url, so a response without a video key leaves this null and
	 * callers must check before iterating.
	 */
	@SerializedName("video")
	public java.util.List<String> video;

	/** "true" when the product is in the user's cart. */
	@SerializedName("iscart")
	public String iscart = "";

	/**
	 * The getters and setters below only read and write the private fields; they do no parsing,
	 * trimming or null handling.
	 */
	public String getTitle() {
		return title;
	}

	public String getWeight() {
		return weight;
	}

	public String getDiscription() {
		return discription;
	}

	public String getShippingCharges() {
		return shippingCharges;
	}

	public String getSubtags() {
		return subtags;
	}

	public String getId() {
		return id;
	}

	public String getDiscriptions() {
		return discriptions;
	}

	public String getImage() {
		return image;
	}

	public String getDiscountPercentage() {
		return discountPercentage;
	}

	public String getDiscountAmt() {
		return discountAmt;
	}

	public String getTotalAmt() {
		return totalAmt;
	}

	public String getShippingAmt() {
		return shippingAmt;
	}

	public String getProAmt() {
		return proAmt;
	}

	public String getCartListIn() {
		return cartListIn;
	}

	public String getWishlistIn() {
		return wishlistIn;
	}

	public String getStatus() {
		return status;
	}

	public String getVideo_url() {
		return video_url;
	}

	public String getDeep_link() {
		return deep_link;
	}

	public void setTitle(String value) {
		this.title = value;
	}

	public void setWeight(String value) {
		this.weight = value;
	}

	public void setDiscription(String value) {
		this.discription = value;
	}

	public void setShippingCharges(String value) {
		this.shippingCharges = value;
	}

	public void setSubtags(String value) {
		this.subtags = value;
	}

	public void setId(String value) {
		this.id = value;
	}

	public void setDiscriptions(String value) {
		this.discriptions = value;
	}

	public void setImage(String value) {
		this.image = value;
	}

	public void setDiscountPercentage(String value) {
		this.discountPercentage = value;
	}

	public void setDiscountAmt(String value) {
		this.discountAmt = value;
	}

	public void setTotalAmt(String value) {
		this.totalAmt = value;
	}

	public void setShippingAmt(String value) {
		this.shippingAmt = value;
	}

	public void setProAmt(String value) {
		this.proAmt = value;
	}

	public void setCartListIn(String value) {
		this.cartListIn = value;
	}

	public void setWishlistIn(String value) {
		this.wishlistIn = value;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	public void setVideo_url(String value) {
		this.video_url = value;
	}

	public void setDeep_link(String value) {
		this.deep_link = value;
	}

}
