package app.tasks;

/**
 * One story category in Main_story's list; each field starts empty.
 */
public final class StoryItem {
    public String id = "";
    public String title = "";
    public String image = "";
}
