/*
 * Tracks open activities in one shared static stack so any code can find, count or finish them.
 * addActivity pushes onto the stack, and the last one pushed counts as current or top. The finish
 * methods call Activity.finish and drop entries, and AppExit clears the cache directory before
 * finishing everything. The stack is created by the first addActivity call. Until then,
 * removeActivity, finishActivity by class, finishAllActivity and getActivityUnderTop throw
 * NullPointerException.
 */
package dratenia.app.com;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.Stack;

/**
 * activity管理类
 */
public class AppManager {
    private static Stack<Activity> activityStack;

    /**
     * volatile lets the double-checked locking in getAppManager publish a fully built instance to
     * other threads.
     */
    private volatile static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                // The second check inside the lock means two threads that both saw null still
                // create only one instance.
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // There is no duplicate check: adding the same activity twice leaves two entries, and
        // remove drops only the first one.
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.lastElement();
        }
        return null;
    }


    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activityStack != null && activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    /**
     * 结束指定类名Activity
     */
    public void finishActivity(Class<?> cls) {
        // The break is needed because finishActivity(activity) removes the entry from the stack
        // being iterated, so going on with the for-each would throw
        // ConcurrentModificationException. Only the oldest match is finished.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        int size = activityStack.size();
        Activity temp;
        for (int i = 0; i < size; i++) {
            temp = activityStack.get(i);
            if (temp != null && !temp.isFinishing()) {
                temp.finish();
            }
        }
        // Clearing after the loop also removes activities that were skipped because they were
        // already finishing.
        activityStack.clear();
    }

    /**
     * 根据类名获取Activity对象
     *
     * @param clzName 类名
     */
    public Activity getActivity(String clzName) {
        if (activityStack == null) {
            return null;
        }
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i) != null) {
                Activity activity = activityStack.get(i);
                // Compares simple names, such as "MainActivity" with no package, and searches from
                // the bottom, so the oldest match is returned.
                if (activity.getClass().getSimpleName().equals(clzName)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 获取栈顶Activity（堆栈中最后一个压入的）
     */
    public Activity getActivityTop() {
        if (activityStack != null && activityStack.size() > 0) {
            return activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    /**
     * 获取Activity堆栈中栈顶的下一个
     */
    public Activity getActivityUnderTop() {
        // With 3 entries this returns index 1, and with 1 entry it returns null.
        if (activityStack.size() > 1) {
            return activityStack.get(activityStack.size() - 2);
        }
        return null;
    }


    /**
     * 获取当前栈中Activity的数量
     */
    public int getActivityNumber() {
        if (activityStack != null) {
            return activityStack.size();
        }
        return 0;
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        try {
            // Any exception here, including one from finishAllActivity, is swallowed. If the
            // exception comes before that call, finishAllActivity is skipped.
            clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());
            finishAllActivity();
        } catch (Exception e) {
        }
    }


    /**
     * 清除缓存目录
     *
     * @param dir     目录
     * @param curTime 当前系统时间
     * @return 删除的文件数
     */
    public int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // listFiles returns null on an I/O error. The NullPointerException that follows is
                // caught, and the count so far is returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        // Recursing first empties a subdirectory before its own delete is tried,
                        // because File.delete fails on a non-empty directory. For example, a
                        // folder holding one old file adds 2.
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    // Only entries modified strictly before curTime are deleted, and directories
                    // that get deleted also add to the count.
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
}
