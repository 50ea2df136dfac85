package cn.jpush.im.android.api.model;

/**
 * Stand-in for JMessage's UserInfo (cn.jpush.im.android.api.model), written for this app's callers:
 * a chat user's name and the profile fields the app sets (nickname, address, region).
 */
public class UserInfo {
    /** The fields JMessageClient.updateMyInfo can save. */
    public enum Field {
        nickname, address, region
    }

    private final String userName;
    private String nickname;
    private String address = "";
    private String region = "";

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
