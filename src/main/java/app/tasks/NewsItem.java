package app.tasks;

/**
 * One story of Main_story1's list (a row of the story server's reply); each field starts empty.
 */
public final class NewsItem {
    public String id = "";
    public String title = "";
    public String content = "";
    public String image = "";
}
