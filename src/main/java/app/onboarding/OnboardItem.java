package app.onboarding;

/**
 * One page of the article reader (OnBoardingActivity): its HTML content, shown by
 * app.callbacks.ImagePagerAdapter.
 */
public class OnboardItem {
    public String content;
}
