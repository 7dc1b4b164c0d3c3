/*
 * Japanese bundle, chosen for locales whose language is ja. It has the same twelve keys as the
 * other bundles; every value but WELCOME_WARN is in Japanese, and MSG_NO_WHC keeps the same
 * "FLCT080I:" prefix.
 */
package com.syrerio.msmitm.install.nls;

import java.util.ListResourceBundle;

public class MSMitm_Strings_ja extends ListResourceBundle {
	/**
	 * Returns the shared static array that ListResourceBundle reads to build its key map.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Keys must match the default bundle, or lookups for a missing key fall back to its English
	 * text.
	 */
	static final Object[][] contents = {
			{ "PRODUCT_NAME", "マルチシステム・マネージャー・エージェント" },
			{
					"WELCOME_TITLE",
					"NetView for z/OS マルチシステム・マネージャー・エージェント バージョン 5.3 日本語版へようこそ" },
			{
					"WELCOME_INSTALL_INFO",
					"このウィザードでは、ご使用のコンピューターに Tivoli 管理リージョン用 IBM Tivoli NetView for z/OS マルチシステム・マネージャー・エージェント v5.3 日本語版をインストールします。" },
			{
					"WELCOME_UNINSTALL_INFO",
					"このウィザードでは、ご使用のコンピューターから Tivoli 管理リージョン用 IBM Tivoli NetView for z/OS マルチシステム・マネージャー・エージェント v5.3 日本語版をアンインストールします。" },
			{ "WELCOME_NEXT", "「次へ」をクリックして先へ進みます。" },
			{
					"WELCOME_WARN",
					"Licensed Materials - Property of International Business Machines Corporation<br>5697-ENV (C) Copyright IBM Corporation 2005, 2007<br>All rights reserved.<p>US Government Users Restricted Rights - Use, duplication or<br>disclosure restricted by GSA ADP Schedule Contract with IBM Corporation." },
			{ "TITLE", "マルチシステム・マネージャー・エージェントのインストール" },
			{ "UNINSTALL_TITLE", "マルチシステム・マネージャー・エージェントのアンインストール" },
			{ "SETTINGS_TITLE",
					"マルチシステム・マネージャー・エージェント NetView for z/OS の設定を指定してください。" },
			{ "HOSTNAME_CAPTION", "NetView for z/OS ホスト名" },
			{ "PORT_CAPTION", "NetView for z/OS イベント受信側ポート" },
			{
					"MSG_NO_WHC",
					"FLCT080I: IBM Tivoli Monitoring Web ヘルス・コンソールのロケーションが見つかりません。" } };
}
