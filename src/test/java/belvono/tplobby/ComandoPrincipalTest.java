package belvono.tplobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ComandoPrincipalTest extends Consola {

	@Test
	void seHabilitaDesdePluginYmlYDaLaAyuda() throws Exception {
		// HELP is typed in capitals and Steve has no permission, so help must ignore case and need
		// none.
		assertEquals("""
				[Steve] ---- TpLobby ----
				[Steve] /tplobby lobby - Teleports you to the lobby
				[Steve] /tplobby setlobby - Sets the lobby where you stand
				[Steve] /tplobby menu - Opens the menu
				[Steve] /tplobby reload - Reloads the files
				[Steve] /tplobby help - Shows this help
				""", consola("join Steve", "cmd Steve tplobby HELP"));
		assertTrue(archivo("config.yml").contains("cooldown: 60") && archivo("messages.yml").contains("lobby-set:"));
	}

	@Test
	void setlobbyGuardaElUltimoLugarEnDisco() throws Exception {
		// The second save, typed SetLobby after the move, must replace the first one at Steve's
		// join spot.
		assertEquals("[Steve] [TpLobby] Lobby set.\n".repeat(2), consola("join Steve tplobby.setlobby",
				"cmd Steve tplobby setlobby", "move Steve nether 1 2 3 4 5", "cmd Steve tplobby SetLobby"));
		assertTrue(archivo("config.yml").endsWith(LOBBY));
	}

	@Test
	void lobbyTeletransportaTrasElCooldownOAlMomento() throws Exception {
		lobbyConCooldown();
		// A cooldown of 20 ticks shows as 1 second, and wait 25 ticks (1250 ms) passes that 1000
		// ms delay.
		assertEquals("""
				[Steve] [TpLobby] Teleporting in 1 seconds...
				[Steve] [TpLobby] Use /tplobby help.
				[Steve] teleported to nether 1.0 2.0 3.0 4.0 5.0
				[Steve] [TpLobby] Teleported to the lobby.
				""", consola("join Steve", "cmd Steve tplobby lobby", "cmd Steve tplobby", "wait 25"));
		// With cooldown-on-tp false, the teleport line comes first, with no countdown line before
		// it.
		editar("config.yml", "cooldown-on-tp: true", "cooldown-on-tp: false");
		servidor = null;
		assertTrue(consola("join Steve", "cmd Steve tplobby lobby").startsWith("[Steve] teleported to nether"));
	}

	@Test
	void reloadLeeLosArchivosEditados() throws Exception {
		// The menu is opened before the edits, so the new title and hint must come from the reload
		// and not from a first load.
		consola("join Steve tplobby.reload", "cmd Steve tplobby menu");
		editar("config.yml", "&9&lTpLobby", "Menu");
		editar("messages.yml", "Use /tplobby help.", "Try help.");
		assertTrue(consola("cmd Steve tplobby reload", "cmd Steve tplobby", "cmd Steve tplobby menu")
				.startsWith("[Steve] [TpLobby] Files reloaded.\n[Steve] [TpLobby] Try help.\n[Steve] opened \"Menu\"\n"));
	}

	@Test
	void erroresYFaltaDePermiso() throws Exception {
		assertEquals("[Alex] [TpLobby] No lobby is set.\n", consola("join Alex", "cmd Alex tplobby lobby"));
		consola("join Steve tplobby.setlobby", "move Steve nether 1 2 3 4 5", "cmd Steve tplobby setlobby");
		// The usage line comes from the stub Command, which prints it only when the executor
		// returns false.
		assertEquals("""
				[Alex] [TpLobby] Use /tplobby help.
				[Alex] [TpLobby] Unknown command. Use /tplobby help.
				[Alex] [TpLobby] You do not have permission.
				[Alex] [TpLobby] You do not have permission.
				[console] -------------------------------------------------
				[console] [TpLobby]  You can't execute commands from the console
				[console] -------------------------------------------------
				[console] /tplobby <help|lobby|setlobby|menu|reload>
				""", consola("cmd Alex tplobby", "cmd Alex tplobby x", "cmd Alex tplobby setlobby", "cmd Alex tplobby reload", "cmd console tplobby"));
		// Alex's denied setlobby left Steve's lobby unchanged.
		assertTrue(archivo("config.yml").endsWith(LOBBY));
	}
}
