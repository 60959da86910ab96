package dratenia.app.com.event;

/**
 * @description 刷新我的星球列表
 */
public class RefreshPlanet {
}
