package brinoria.diya_library.pojo;

/**
 * One slide of an image slider: the image (or YouTube embed) address, the link opened when it is
 * tapped, and a caption.
 */
public class DiyaSliderItem {

    private String description = "";
    private String imageUrl = "";
    private String imageUrlClick = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlClick() {
        return imageUrlClick;
    }

    public void setImageUrlClick(String imageUrlClick) {
        this.imageUrlClick = imageUrlClick;
    }
}
