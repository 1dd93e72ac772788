/*
 * Drives the menu with click lines; the stub prints each click's cancel state after whatever the
 * listener did. The tests cover the default layout, each item with and without permission, and bad
 * config entries.
 */
package belvono.tplobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InventarioTest extends Consola {

	@Test
	void elMenuTieneLosComandosYElBorde() throws Exception {
		String menu = consola("join Steve", "cmd Steve tplobby menu");
		assertTrue(menu.startsWith("[Steve] opened \"TpLobby\"\n  0 GLASS\n") && menu.contains("""
				  18 GLASS
				  20 COMPASS "Lobby" "Teleports you to the lobby"
				  21 BEACON "Set lobby" "Sets the lobby where you stand"
				  23 BOOK "Help" "Shows the commands"
				  24 REDSTONE "Reload" "Reloads the files"
				  26 GLASS
				"""));
		// 24 glass lines fit five rows of nine: 9 + 9 + 3 × 2 edge slots.
		assertEquals(24, menu.lines().filter(linea -> linea.endsWith(" GLASS")).count());
	}

	@Test
	void clicEnLobbyTeletransportaTrasElCooldownYCierra() throws Exception {
		lobbyConCooldown();
		consola("join Steve", "cmd Steve tplobby menu");
		// Only here does the close follow the click line, so it happens during the wait.
		assertEquals("""
				[Steve] [TpLobby] Teleporting in 1 seconds...
				[Steve] click on 20 cancelled
				[Steve] closed the inventory
				[Steve] teleported to nether 1.0 2.0 3.0 4.0 5.0
				[Steve] [TpLobby] Teleported to the lobby.
				""", consola("click Steve 20", "wait 25"));
	}

	@Test
	void clicEnSetlobbyGuardaElLugar() throws Exception {
		consola("join Steve tplobby.setlobby", "move Steve nether 1 2 3 4 5", "cmd Steve tplobby menu");
		// Unlike the lobby click, setlobby saves and closes before the click line.
		assertEquals("[Steve] [TpLobby] Lobby set.\n[Steve] closed the inventory\n[Steve] click on 21 cancelled\n", consola("click Steve 21"));
		assertTrue(archivo("config.yml").endsWith(LOBBY));
	}

	@Test
	void clicEnHelpDaLaAyuda() throws Exception {
		consola("join Steve", "cmd Steve tplobby menu");
		String ayuda = consola("click Steve 23");
		// The close falls right after the help header.
		assertTrue(ayuda.startsWith("[Steve] ---- TpLobby ----\n[Steve] closed the inventory\n[Steve] /tplobby lobby"));
		assertTrue(ayuda.endsWith("[Steve] /tplobby help - Shows this help\n[Steve] click on 23 cancelled\n"));
	}

	@Test
	void clicEnReloadLeeLosArchivos() throws Exception {
		consola("join Steve tplobby.reload", "cmd Steve tplobby menu");
		editar("config.yml", "&9&lTpLobby", "Menu");
		assertEquals("[Steve] [TpLobby] Files reloaded.\n[Steve] closed the inventory\n[Steve] click on 24 cancelled\n", consola("click Steve 24"));
		assertTrue(consola("cmd Steve tplobby menu").startsWith("[Steve] opened \"Menu\""));
	}

	@Test
	void lasEntradasMalasSeSaltanYSinComandosNoHayMenu() throws Exception {
		// An empty call only starts the server, so the default files exist to edit.
		consola();
		editar("config.yml", "command: tplobby setlobby", "text: x");
		editar("config.yml", "material: BOOK", "");
		editar("config.yml", "position: 24", "position: 45");
		servidor = null;
		// consola resets the output after starting the server, so these warnings come from
		// building the menu when the command runs.
		String menu = consola("join Steve", "cmd Steve tplobby menu");
		// Each bad entry warns and is skipped, while the Lobby item stays.
		assertTrue(menu.contains("  18 GLASS\n  20 COMPASS \"Lobby\"") && menu.startsWith("""
				[TpLobby] WARNING: Command not configured!
				[TpLobby] WARNING: Could not parse command [setlobby]!
				[TpLobby] WARNING: Invalid material name!
				[TpLobby] WARNING: Could not parse command [help]!
				[TpLobby] WARNING: Invalid item position!
				[TpLobby] WARNING: Could not parse command [reload]!
				[Steve] opened "TpLobby"
				"""));
		// An unknown GLASS material, or no extra-item key at all, still opens the menu, but with
		// no items listed.
		for(String[] borde : new String[][] {{"GLASS", "x"}, {"extra-item: x", ""}}) {
			editar("config.yml", borde[0], borde[1]);
			servidor = null;
			assertTrue(consola("join Steve", "cmd Steve tplobby menu").endsWith("\n[Steve] opened \"TpLobby\"\n"));
		}
		// Without a commands section nothing opens, and the warning goes to the log, not to Steve.
		editar("config.yml", "  commands:", "  otros:");
		servidor = null;
		assertEquals("[TpLobby] WARNING: Player attempted to load menu, but no commands are configured!\n", consola("join Steve", "cmd Steve tplobby menu"));
	}

	@Test
	void todoClicSeCancelaYSinPermisoNoHaceNada() throws Exception {
		consola("join Alex", "cmd Alex tplobby menu");
		// Every click is cancelled. 65 lies past the 45-slot menu, so the stub reads Alex's own
		// slot 20, which holds the BOOK from give.
		assertEquals("""
				[Alex] click on 0 cancelled
				[Alex] click on 12 cancelled
				[Alex] click on 65 cancelled
				[Alex] [TpLobby] No lobby is set.
				[Alex] closed the inventory
				[Alex] click on 20 cancelled
				""", consola("click Alex 0", "click Alex 12", "give Alex 20 BOOK", "click Alex 65", "click Alex 20"));
		// Without permission the setlobby and reload items only deny and close.
		for(int casilla : new int[] {21, 24}) {
			consola("cmd Alex tplobby menu");
			assertEquals("[Alex] [TpLobby] You do not have permission.\n[Alex] closed the inventory\n[Alex] click on " + casilla + " cancelled\n",
					consola("click Alex " + casilla));
		}
		// No denied click saved config.yml, which still ends with its last default line.
		assertTrue(archivo("config.yml").endsWith("- '&7Reloads the files'\n"));
	}
}
