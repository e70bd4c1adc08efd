package yuedu.nvcza.note;

/**
 * The view ids that the screens looking views up by id (not through ButterKnife) use; each is the
 * R.id of the same name.
 */
public final class ViewIds {

    /**
     * topbar and topBar are two different ids that differ only in case; looking a view up by the
     * other one finds nothing.
     */
    public static final int topbar = R.id.topbar;
    public static final int topBar = R.id.topBar;
    public static final int bannerView = R.id.bannerView;
    public static final int tv_dictionary1 = R.id.tv_dictionary1;
    public static final int tv_dictionary2 = R.id.tv_dictionary2;
    public static final int submitButton = R.id.submitButton;
    public static final int firstButton = R.id.firstButton;
    public static final int secondButton = R.id.secondButton;
    public static final int thirdButton = R.id.thirdButton;
    public static final int fourthButton = R.id.fourthButton;
}
