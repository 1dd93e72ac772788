package belvono.tplobby;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/** Types lines at the console of a stand-in server started in a new folder. */
abstract class Consola {

	static final String LOBBY = "  Lobby:\n    x: 1.0\n    y: 2.0\n    z: 3.0\n    world: nether\n    yaw: 4.0\n    pitch: 5.0\n";
	@TempDir
	Path carpeta;
	Server servidor;
	private final ByteArrayOutputStream salida = new ByteArrayOutputStream();

	// Returns what the lines printed, starting the server if needed.
	String consola(String... lineas) throws Exception {
		System.setOut(new PrintStream(salida, true));
		if(servidor == null) servidor = new Server(carpeta.toFile());
		salida.reset();
		for(String linea : lineas) servidor.handle(linea);
		return salida.toString();
	}

	String archivo(String archivo) throws Exception {
		return Files.readString(carpeta.resolve("plugins/TpLobby/" + archivo));
	}

	// Replaces text in a file of plugins/TpLobby, as the server owner does.
	void editar(String archivo, String texto, String nuevo) throws Exception {
		Files.writeString(carpeta.resolve("plugins/TpLobby/" + archivo), archivo(archivo).replace(texto, nuevo));
	}

	// Sets the lobby at nether 1 2 3 4 5, and restarts the server with a cooldown of 20 ticks.
	void lobbyConCooldown() throws Exception {
		consola("join Steve tplobby.setlobby", "move Steve nether 1 2 3 4 5", "cmd Steve tplobby setlobby");
		editar("config.yml", "cooldown: 60", "cooldown: 20");
		servidor = null;
	}
}
