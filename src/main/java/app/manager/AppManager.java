/*
 * Process-wide singleton that builds the app's loaders and dispatcher around one AppConfig and one
 * scheduler taken from ByteCodec. getInstance constructs it on the first call; later calls ignore
 * their Context and return the same instance.
 */
package app.manager;

import android.content.Context;

import app.codec.ByteCodec;
import app.loader.Dispatcher;
import app.loader.FileLoader;
import app.loader.Loader;
import app.loader.MediaLoader;
import app.settings.AppConfig;

import java.util.concurrent.ScheduledExecutorService;

public final class AppManager
{
    public final Context appContext;
    public final AppConfig config;
    public final ScheduledExecutorService scheduler;
    public final FileLoader fileLoader;
    public final MediaLoader mediaLoader;
    public final Dispatcher dispatcher;
    public final Loader loader, secondaryLoader;

    public static AppManager instance;
    public final boolean enabled;

    public static AppManager getInstance(Context ctx_){
        // The outer test skips locking once the instance is set; the inner one stops two racing
        // threads from both constructing.
        if(instance == null) {
            synchronized (AppManager.class) {
                //Проверка синхронизации
                if(instance == null) {
                    instance = new AppManager(ctx_);
                }
            }
        }
        return instance;
    }


    public AppManager(Context ctx_) {
        // Keeps the application context, not the caller's, so a passed Activity is not stored by
        // the singleton.
        appContext = ctx_.getApplicationContext();
        config = new AppConfig(appContext);
        // The cast throws ClassCastException if getExecutor returns anything other than a
        // ScheduledExecutorService.
        scheduler = (ScheduledExecutorService) ByteCodec.getExecutor();
        enabled = true;
        // The two Loaders differ only in their last argument, 0 and 1.
        loader = new Loader(appContext,config,scheduler,0);
        loader.forPhoto = true;

        secondaryLoader = new Loader(appContext,config,scheduler,1);
        secondaryLoader.forPhoto = true;


        mediaLoader = new MediaLoader(appContext,config,scheduler);

        fileLoader = new FileLoader(appContext,config,scheduler);
        fileLoader.containNeighbor = 3;
        fileLoader.fileExplorer = null;
        fileLoader.forPhoto = true;

        dispatcher = new Dispatcher(appContext,config,scheduler);
    }
}
