package app.payment3;

public abstract class AnimationIds {
   public static final int shake = 2130772030;
   public static final int zoom_out = 2130772038;
   public static final int zoom_out_one_time = 2130772039;
}
