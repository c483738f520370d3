/*
 * Plain holder of one forum entry's values, with public mutable fields and no behaviour; only
 * likeCount is numeric.
 */
package app.forum.support;

public final class ForumItem {
    public int likeCount;
    public String date;
    public String answerCount;
    public String question;
    public String imagePath;
    public String category;
    public String userId;
    public String author;
    public String status;
    public String questionId;
    public String name;
}
