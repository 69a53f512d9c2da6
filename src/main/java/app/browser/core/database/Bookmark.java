/*
 * Plain mutable holder for one bookmark or history row, built by the stores and carried in bus
 * events. Title, url and folder start as empty strings, so a bookmark made with the three-argument
 * constructor has folder "" and isFolder false. Only setFolder turns null into "".
 */
package app.browser.core.database;

/**
 * 북마크 또는 방문 기록 한 줄. imageId는 목록 아이콘(ic_bookmark, ic_history 등)이다.
 */
public class Bookmark {

    private String title = "";
    private String url = "";
    private String folder = "";
    private int imageId;
    private boolean isFolder;

    public Bookmark() {
    }

    public Bookmark(String title, String url, int imageId) {
        this.title = title;
        this.url = url;
        this.imageId = imageId;
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    /** 들어 있는 폴더 이름; 루트는 "" */
    public String getFolder() { return folder; }

    /**
     * Null becomes the empty string, which BookmarkStore treats as the root folder.
     */
    public void setFolder(String folder) { this.folder = folder == null ? "" : folder; }

    public int getImageId() { return imageId; }

    public void setImageId(int imageId) { this.imageId = imageId; }

    public boolean isFolder() { return isFolder; }

    public void setIsFolder(boolean isFolder) { this.isFolder = isFolder; }
}
