package unnamed;

import com.nocturnal.prismtv.MainActivity;
import com.nocturnal.prismtv.PrismApp;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Test helpers: the app's container over a database filled by SQL, and a way to await a suspend call. */
final class DataTesting {
    interface Call {
        Object run(Continuation<Object> continuation);
    }

    static AppContainer container() {
        return ((PrismApp) RuntimeEnvironment.getApplication()).getContainer();
    }

    /** Profile 1 is seeded by the schema; one playlist with live groups Sports, XXX Night, Adults only and a film group. */
    static PageDatabase filledDatabase() {
        PageDatabase database = container().database();
        for (String sql : new String[]{
                "INSERT INTO playlist(id,name,kind,source,user_agent) VALUES(1,'Home',0,'http://127.0.0.1/list.m3u','Agent/1')",
                "INSERT INTO grp(id,playlist_id,kind,name,position,item_count) VALUES(10,1,0,'Sports',0,2),(11,1,0,'XXX Night',1,1),(12,1,1,'Action',0,1),(13,1,0,'Adults only',2,0)",
                "INSERT INTO item(id,playlist_id,kind,group_id,position,gpos,name,url,epg_id) VALUES"
                        + "(100,1,0,10,0,0,'Sport One','http://s/1','sport1'),(101,1,0,10,1,1,'Sport Two','http://s/2','sport2'),"
                        + "(102,1,0,11,2,0,'Night TV','http://s/3',NULL),(200,1,1,12,0,0,'Sporting Life','http://m/1',NULL)"}) {
            database.openDatabase().execSQL(sql);
        }
        return database;
    }

    /** Loads the XMLTV guide text for playlist 1 from a server on 127.0.0.1, starts the app and opens the guide over the live channels. */
    static MainActivity guideShowing(PageDatabase database, String guide) throws IOException, InterruptedException {
        HttpServer server = serve("/guide.xml", guide);
        await(c -> database.fetchEntries("http://127.0.0.1:" + server.getAddress().getPort() + "/guide.xml", 1, c));
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getViewModel().openGuide(new GuideKey((PagedList) await(c -> database.countItems(ItemType.LIVE, c))));
        AppLauncher.runFor(200);
        return activity;
    }

    /** A server on 127.0.0.1 that answers path with body; stop it when done. */
    static HttpServer serve(String path, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    static Object await(Call call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run((Continuation) continuation));
    }

    static String text(PageDatabase database, String sql) {
        android.database.Cursor cursor = database.openDatabase().rawQuery(sql, null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int column = 0; column < cursor.getColumnCount(); column++) {
                rows.append(column == 0 ? "" : "|").append(cursor.getString(column));
            }
            rows.append(';');
        }
        cursor.close();
        return rows.toString();
    }

    private DataTesting() {
    }
}
